/*
 * Shows the avatars of users who liked a forum item, one per row, recycling rows through a tagged
 * holder. Each avatar gets a ForumLikeClickListener that holds this adapter and the row position.
 * The static getContext and getForumLikes accessors let that listener look up the context and the
 * liked user when the avatar is tapped.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zentavio.mobile.R;
import com.zentavio.mobile.domain.ForumLike;
import com.zentavio.mobile.view.CircleImageView;

import com.bumptech.glide.Glide;
import app.util.ImageUrls;

import java.util.List;

public class ForumLikeAdapter extends BaseAdapter {
	public List<ForumLike> forumLikes = null;
	public Context context;

	public ForumLikeAdapter(Context context, List<ForumLike> forumLikes) {
		this.context = context;
		this.forumLikes = forumLikes;
	}

	public static Context getContext(ForumLikeAdapter adapter) {
		return adapter.context;
	}

	/**
	 * Returns the list as a raw List, so readers must cast each element to ForumLike.
	 */
	public static List getForumLikes(ForumLikeAdapter adapter) {
		return adapter.forumLikes;
	}

	public int getCount() {
		return forumLikes.size();
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0L;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		View vw;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			vw = LayoutInflater.from(context).inflate(R.layout.item_forum_like, null);
			viewHolder.avatar = (CircleImageView) vw.findViewById(R.id.iv_avatar);
			vw.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
			vw = convertView;
		}

		Glide.with(context).load(ImageUrls.avatarUrl(forumLikes.get(position).getUid())).into(viewHolder.avatar);
		// The listener stores the position rather than the entry, so a tap resolves whichever item
		// sits at that index in the list at tap time.
		viewHolder.avatar.setOnClickListener(new ForumLikeClickListener(this, position));

		return vw;
	}

	private class ViewHolder {
		public CircleImageView avatar;
	}
}
