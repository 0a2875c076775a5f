/*
 * Feeds a ListView with blocked users. Each row reuses the item_follow_user layout and is filled
 * with the nickname from the entry's b_user_info and an avatar that Glide loads from the URL
 * ImageUrls builds from b_uid. Rows are recycled through a ViewHolder kept in the view's tag. The
 * adapter reads the list it was given directly, so callers change that list and then call
 * notifyDataSetChanged.
 */
package core.mobile.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zentavio.mobile.R;
import com.zentavio.mobile.domain.UserBlack;
import com.zentavio.mobile.view.CircleImageView;

import app.util.ImageUrls;

import java.util.List;

/**
 * 黑名单列表：被拉黑用户的头像、昵称
 */
public class BlackListAdapter extends BaseAdapter {

	public Context context;
	public List<UserBlack> users;

	public BlackListAdapter(Context context, List<UserBlack> users) {
		this.context = context;
		this.users = users;
	}

	@Override
	public int getCount() {
		return users.size();
	}

	@Override
	public Object getItem(int position) {
		return users.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// The holder is built only when a row is first inflated; recycled rows get their holder
		// back from the tag, and every field is overwritten below.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_follow_user, parent, false);
			holder = new ViewHolder();
			holder.nickname = (TextView) convertView.findViewById(R.id.username);
			holder.avatar = (CircleImageView) convertView.findViewById(R.id.iv_avatar);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		UserBlack item = users.get(position);
		holder.nickname.setText(item.getB_user_info().getNickname());
		Glide.with(context).load(ImageUrls.avatarUrl(item.getB_uid())).into(holder.avatar);
		return convertView;
	}

	static class ViewHolder {
		public TextView nickname;
		public CircleImageView avatar;
	}
}
