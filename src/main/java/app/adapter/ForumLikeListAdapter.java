/*
 * Binds forum likes to fuller rows that show the liker's avatar and nickname, a relative time from
 * created_time and, when present, the post content. Rows are recycled through a tagged holder.
 * Each avatar gets a ForumLikeProfileClickListener that holds this adapter and the row position.
 * On a tap it uses the static getContext and getForumLikes accessors to start the profile screen
 * for the entry at that position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentavio.mobile.R;
import com.zentavio.mobile.domain.ForumLike;
import com.zentavio.mobile.view.CircleImageView;

import com.bumptech.glide.Glide;
import app.util.DateUtils;
import app.util.ImageUrls;
import app.util.StringUtils;

import java.util.List;

public class ForumLikeListAdapter extends BaseAdapter {
	public List<ForumLike> forumLikes = null;
	public Context					context;

	public ForumLikeListAdapter(Context context, List<ForumLike> forumLikes) {
		this.context = context;
		this.forumLikes = forumLikes;
	}

	public static Context getContext(ForumLikeListAdapter adapter) {
		return adapter.context;
	}

	public static List getForumLikes(ForumLikeListAdapter adapter) {
		return adapter.forumLikes;
	}

	@Override
	public int getCount() {
		return forumLikes.size();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		View vw;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			vw = LayoutInflater.from(context).inflate(R.layout.item_forum_like_list, null);
			viewHolder.avatar = (CircleImageView) vw.findViewById(R.id.iv_avatar);
			viewHolder.nickname = (TextView) vw.findViewById(R.id.tv_nickname);
			viewHolder.date = (TextView) vw.findViewById(R.id.tv_date);
			viewHolder.content = (TextView) vw.findViewById(R.id.tv_content);
			vw.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
			vw = convertView;
		}

		Glide.with(context).load(ImageUrls.avatarUrl(forumLikes.get(position).getUid())).into(viewHolder.avatar);
		// The nickname comes from the entry's user_info, while the avatar above is built from the
		// entry's own uid.
		viewHolder.nickname.setText(forumLikes.get(position).getUser_info().getNickname());
		viewHolder.date.setText(DateUtils.formatRelativeTime(forumLikes.get(position).getCreated_time()));
		
		// Visibility is set in both branches because a recycled row may arrive with the content
		// view hidden or shown from its previous item; null or empty content hides the view.
		if(StringUtils.isNullOrEmpty(forumLikes.get(position).getPost_content())){
			viewHolder.content.setVisibility(View.GONE);
		}else{
			viewHolder.content.setText(forumLikes.get(position).getPost_content());
			viewHolder.content.setVisibility(View.VISIBLE);
		}


		// The listener is replaced on every bind and stores only the position, so a tap resolves
		// the entry at that index at tap time.
		viewHolder.avatar.setOnClickListener(new ForumLikeProfileClickListener(this, position));

		return vw;
	}

	private class ViewHolder {
		public CircleImageView avatar;
		public TextView	nickname;
		public TextView	content;
		public TextView	date;
	}
}
