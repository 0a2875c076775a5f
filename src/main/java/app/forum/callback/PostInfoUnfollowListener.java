package app.forum.callback;

import com.zentavio.mobile.page.forum.ForumPostInfoActivity;

import app.widget.dialog.ConfirmDialog2;

public class PostInfoUnfollowListener implements ConfirmDialog2.ConfirmDialogListener {
    public final ForumPostInfoActivity activity;

    public PostInfoUnfollowListener(ForumPostInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Confirming unfollows the author. Cancelling does nothing.
     */
    @Override
    public void onConfirm() {
        ForumPostInfoActivity.requestFollow(activity);
    }

    @Override
    public void onCancel() {

    }
}
