/*
 * Writes a row's new like flag and like count into the follow list's post at that position, then
 * redraws the list so the row shows them.
 */
package app.forum;

import app.listener.LikeListener;

public class FollowLikeListener implements LikeListener {

    public final FollowFragment fragment;

    public FollowLikeListener(FollowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
	public void onLikeChanged(int position, int isLike, int likeNum) {
        fragment.posts.get(position).setIs_like(isLike);
        fragment.posts.get(position).setLike_num(likeNum);
        fragment.adapter.notifyDataSetChanged();
    }
}
