package app.forum.callback;

import com.zentavio.mobile.page.forum.ForumFollowActivity;

import app.listener.ValuesListener;

public class FollowLikeListener implements ValuesListener {
    public final ForumFollowActivity activity;

    public FollowLikeListener(ForumFollowActivity activity) {
        this.activity = activity;
    }

    /**
     * pos must be a valid index into posts. Only that item changes, then adapter redraws.
     */
    @Override
    public void onValuesChanged(int pos, int isLike, int likeNum) {
        activity.posts.get(pos).setIs_like(isLike);
        activity.posts.get(pos).setLike_num(likeNum);
        activity.adapter.notifyDataSetChanged();
    }
}
