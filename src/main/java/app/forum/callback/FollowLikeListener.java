package app.forum.callback;

import com.zentavio.mobile.page.forum.ForumFollowActivity;

import app.listener.LikeListener;

public class FollowLikeListener implements LikeListener {
    public final ForumFollowActivity activity;

    public FollowLikeListener(ForumFollowActivity activity) {
        this.activity = activity;
    }

    /**
     * pos must be a valid index into posts. Only that item changes, then adapter redraws.
     */
    @Override
    public void onLikeChanged(int pos, int isLike, int likeNum) {
        activity.posts.get(pos).setIs_like(isLike);
        activity.posts.get(pos).setLike_num(likeNum);
        activity.adapter.notifyDataSetChanged();
    }
}
