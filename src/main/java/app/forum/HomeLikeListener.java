package app.forum;

import app.listener.ValuesListener;

public class HomeLikeListener implements ValuesListener {

    public final ForumIndexFragment noteFragment;

    public HomeLikeListener(ForumIndexFragment noteFragment) {
        this.noteFragment = noteFragment;
    }

    @Override
	public void onValuesChanged(int position, int isLike, int likeNum) {
        noteFragment.posts.get(position).setIs_like(isLike);
        noteFragment.posts.get(position).setLike_num(likeNum);
        noteFragment.adapter.notifyDataSetChanged();
    }
}
