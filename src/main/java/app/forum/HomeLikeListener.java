/*
 * Writes a row's new like flag and like count into the index list's post at that position, then
 * redraws the list so the row shows them.
 */
package app.forum;

import app.listener.LikeListener;

public class HomeLikeListener implements LikeListener {

    public final ForumIndexFragment noteFragment;

    public HomeLikeListener(ForumIndexFragment noteFragment) {
        this.noteFragment = noteFragment;
    }

    @Override
	public void onLikeChanged(int position, int isLike, int likeNum) {
        noteFragment.posts.get(position).setIs_like(isLike);
        noteFragment.posts.get(position).setLike_num(likeNum);
        noteFragment.adapter.notifyDataSetChanged();
    }
}
