package app.forum.callback;

import com.zentavio.mobile.page.forum.ForumPostInfoActivity;

import app.widget.dialog.ConfirmDialog;

public class PostInfoUnfollowListener implements ConfirmDialog.ConfirmDialogListener {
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
