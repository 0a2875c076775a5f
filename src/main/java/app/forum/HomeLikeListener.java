package app.forum;

import app.listener.LikeListener;

public class HomeLikeListener implements LikeListener {

    public final ForumIndexFragment noteFragment;

    public HomeLikeListener(ForumIndexFragment noteFragment) {
        this.noteFragment = noteFragment;
    }

    @Override
	public void onLikeChanged(int position, int codeLive, int num) {
        noteFragment.posts.get(position).setIs_like(codeLive);
        noteFragment.posts.get(position).setLike_num(num);
        noteFragment.adapter.notifyDataSetChanged();
    }
}
