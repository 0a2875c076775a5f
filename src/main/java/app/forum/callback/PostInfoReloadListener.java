package app.forum.callback;

import com.zentavio.mobile.page.forum.ForumPostInfoActivity;

import app.listener.ActionListener;

public class PostInfoReloadListener implements ActionListener {
    public final ForumPostInfoActivity activity;

    public PostInfoReloadListener(ForumPostInfoActivity req) {
        activity = req;
    }

    /**
     * Opens the post's action menu via showActionMenu.
     */
    @Override
    public void onAction() {
        ForumPostInfoActivity.showActionMenu(activity);
    }
}
