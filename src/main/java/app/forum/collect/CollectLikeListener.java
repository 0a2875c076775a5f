/*
 * Writes a row's new like flag and like count into the collected list's post at that position,
 * then redraws the list so the row shows them.
 */
package app.forum.collect;

import app.listener.LikeListener;

public class CollectLikeListener implements LikeListener {

    public final CollectFragment fragment;

    public CollectLikeListener(CollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLikeChanged(int position, int isLike, int likeNum) {
        fragment.posts.get(position).setIs_like(isLike);
        fragment.posts.get(position).setLike_num(likeNum);
        fragment.adapter.notifyDataSetChanged();
    }
}
