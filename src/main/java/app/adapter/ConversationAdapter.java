/*
 * Backs the private message conversation list. getView caches the row's five views in a ViewHolder
 * kept as the row tag, so recycled rows skip findViewById. It then loads the avatar with Glide and
 * fills the nickname, last message, relative time and unread count from the Conversation at that
 * position.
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
import com.zentavio.mobile.domain.Conversation;
import com.zentavio.mobile.view.CircleImageView;

import app.util.DateUtils;
import app.util.ImageUrls;

import java.util.List;

/**
 * 私信会话列表：对方头像、昵称、最后一条消息、时间、未读数
 */
public class ConversationAdapter extends BaseAdapter {

	public LayoutInflater inflater;
	public Context context;
	public List<Conversation> conversations;

	public ConversationAdapter(Context context, List<Conversation> conversations) {
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.conversations = conversations;
	}

	@Override
	public int getCount() {
		return conversations.size();
	}

	@Override
	public Object getItem(int position) {
		return conversations.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_conversation, null);
			holder = new ViewHolder();
			holder.avatarView = (CircleImageView) convertView.findViewById(R.id.iv_avatar);
			holder.nicknameText = (TextView) convertView.findViewById(R.id.tv_nickname);
			holder.messageText = (TextView) convertView.findViewById(R.id.tv_message);
			holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
			holder.unreadText = (TextView) convertView.findViewById(R.id.tv_unread);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Conversation conversation = conversations.get(position);
		// 客服（uid 为 0）用应用图标
		if (conversation.getUid() == 0) {
			Glide.with(context).load(Integer.valueOf(R.drawable.ic_launcher)).into(holder.avatarView);
		} else {
			Glide.with(context).load(ImageUrls.avatarUrl(conversation.getUid())).into(holder.avatarView);
		}
		// Each conversation is expected to carry user info, including uid 0, because the nickname
		// is read from it directly.
		holder.nicknameText.setText(conversation.getUser_info().getNickname());
		holder.messageText.setText(conversation.getLast_send_message());
		holder.timeText.setText(DateUtils.formatRelativeTime(conversation.getLast_send_time()));
		holder.unreadText.setText(String.valueOf(conversation.getUnread_num()));
		// The count text is always set but shown only when it is above zero. A recycled row that
		// had unread messages therefore hides its badge once the count reaches 0.
		holder.unreadText.setVisibility(conversation.getUnread_num() > 0 ? View.VISIBLE : View.GONE);
		return convertView;
	}

	/**
	 * Holds the row's views so each recycled row is bound without looking them up again. It is
	 * static, so it keeps no reference to the adapter.
	 */
	static class ViewHolder {
		public CircleImageView avatarView;
		public TextView nicknameText, messageText, timeText, unreadText;
	}
}
