/*
 * Binds Notification items into the item_notification layout, with a ViewHolder kept in each row's
 * tag. The avatar, nickname, quote visibility and relative time are worked out for each row from
 * the item's fields. Every view is set on every bind, so a recycled row never keeps the values of
 * the item it showed before.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zentavio.mobile.R;
import com.zentavio.mobile.domain.Notification;
import com.zentavio.mobile.view.CircleImageView;

import app.util.DateUtils;
import app.util.ImageUrls;

import java.util.List;

/**
 * 系统通知列表：来自谁（头像、昵称）、内容、关联内容、时间
 */
public class NotificationAdapter extends BaseAdapter {

	/**
	 * Created once from the context in the constructor and reused for every inflate.
	 */
	public LayoutInflater inflater;
	public Context context;
	public List<Notification> notifications;

	public NotificationAdapter(Context context, List<Notification> notifications) {
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.notifications = notifications;
	}

	@Override
	public int getCount() {
		return notifications.size();
	}

	@Override
	public Object getItem(int position) {
		return notifications.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_notification, null);
			holder = new ViewHolder();
			holder.avatarView = (CircleImageView) convertView.findViewById(R.id.iv_avatar);
			holder.nicknameText = (TextView) convertView.findViewById(R.id.tv_nickname);
			holder.contentText = (TextView) convertView.findViewById(R.id.tv_content);
			holder.quoteText = (TextView) convertView.findViewById(R.id.tv_quote);
			holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Notification notification = notifications.get(position);
		// 群发等系统消息没有发送者，用应用图标
		if (notification.getFrom_uid() == 0) {
			Glide.with(context).load(Integer.valueOf(R.drawable.ic_launcher)).into(holder.avatarView);
		} else {
			Glide.with(context).load(ImageUrls.avatarUrl(notification.getFrom_uid())).into(holder.avatarView);
		}
		// When the sender info is missing, the nickname is set to an empty string rather than left
		// as it was.
		holder.nicknameText.setText(notification.getFrom_user_info() == null ? "" : notification.getFrom_user_info().getNickname());
		holder.contentText.setText(notification.getContent());
		holder.quoteText.setText(notification.getQuote());
		// A null quote and an empty quote both hide the quote row. The text is set first, so a
		// visible row always shows the current quote.
		holder.quoteText.setVisibility(notification.getQuote() == null || notification.getQuote().equals("") ? View.GONE : View.VISIBLE);
		// The raw created_time value is handed to DateUtils.formatRelativeTime for display.
		holder.timeText.setText(DateUtils.formatRelativeTime(notification.getCreated_time()));
		return convertView;
	}

	static class ViewHolder {
		public CircleImageView avatarView;
		public TextView nicknameText, contentText, quoteText, timeText;
	}
}
