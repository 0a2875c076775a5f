/*
 * Binds followed users to rows that show a nickname and an avatar, both taken from each entry's
 * f_user_info, and recycles row views through a tagged holder. Each bind attaches a new
 * FollowAvatarClickListener that carries that row's user. The listener reaches the adapter's
 * context through the static getContext.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentavio.mobile.R;
import com.zentavio.mobile.domain.FollowUser;
import com.zentavio.mobile.view.CircleImageView;

import com.bumptech.glide.Glide;
import app.util.ImageUrls;

import java.util.List;

public class FollowUserAdapter extends BaseAdapter {
	public List<FollowUser> users = null;
	public Context context;

	public FollowUserAdapter(Context context, List<FollowUser> users) {
		this.context = context;
		this.users = users;
	}

	/**
	 * Static accessor that FollowAvatarClickListener uses to reach the context given at
	 * construction.
	 */
	public static Context getContext(FollowUserAdapter adapter) {
		return adapter.context;
	}

	@Override
	public int getCount() {
		return users.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		View vw;
		if (convertView == null) {
			holder = new ViewHolder();
			vw = LayoutInflater.from(context).inflate(R.layout.item_follow_user, null);
			holder.nickname = (TextView) vw.findViewById(R.id.username);
			holder.avatar = (CircleImageView) vw.findViewById(R.id.iv_avatar);
			vw.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			vw = convertView;
		}

		final FollowUser user = users.get(position);
		holder.nickname.setText(user.getF_user_info().getNickname());
		Glide.with(context).load(ImageUrls.avatarUrl(user.getF_user_info().getUid())).into(holder.avatar);
		// A new listener is attached on every bind, so a recycled row never keeps the previous
		// occupant's user.
		holder.avatar.setOnClickListener(new FollowAvatarClickListener(this, user));

		return vw;
	}

	private class ViewHolder {
		public TextView nickname;
		public CircleImageView avatar;
	}
}
