package app.forum.callback;

import com.zentavio.mobile.page.forum.ForumPostInfoActivity;

import app.listener.ActionListener;

public class PostInfoFollowListener implements ActionListener {
    public final ForumPostInfoActivity activity;

    public PostInfoFollowListener(ForumPostInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * The follow button of the post: follow, or confirm unfollowing.
     */
    @Override
    public void onAction() {
        ForumPostInfoActivity.confirmFollow(activity);
    }
}
