/*
 * Shows each UserInfo member as one row of item_follow_user, with the nickname and an avatar
 * loaded by uid. There is no holder, so the views are looked up again on every bind. Both fields
 * are overwritten on each bind, so recycled rows never show old data.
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
import com.zentavio.mobile.domain.UserInfo;
import com.zentavio.mobile.view.CircleImageView;

import app.util.ImageUrls;

import java.util.List;

/**
 * 宠物亲友列表：头像和昵称
 */
public class PetFamilyAdapter extends BaseAdapter {

	public Context context;
	public List<UserInfo> members;

	public PetFamilyAdapter(Context context, List<UserInfo> members) {
		this.context = context;
		this.members = members;
	}

	@Override
	public int getCount() {
		return members.size();
	}

	@Override
	public Object getItem(int position) {
		return members.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_follow_user, null);
		}
		UserInfo member = members.get(position);
		((TextView) convertView.findViewById(R.id.username)).setText(member.getNickname());
		// The avatar URL comes only from the uid, through ImageUrls.avatarUrl. No avatar field of
		// the member is read.
		Glide.with(context).load(ImageUrls.avatarUrl(member.getUid()))
				.into((CircleImageView) convertView.findViewById(R.id.iv_avatar));
		return convertView;
	}
}
