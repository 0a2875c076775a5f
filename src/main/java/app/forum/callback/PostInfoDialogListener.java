/*
 * Confirm dialog listener for deleting the current post: confirming calls
 * ForumPostInfoActivity.deletePost, and cancelling does nothing.
 */
package app.forum.callback;

import com.zentavio.mobile.page.forum.ForumPostInfoActivity;

import app.widget.dialog.ConfirmDialog;

public class PostInfoDialogListener implements ConfirmDialog.ConfirmDialogListener {
    public final ForumPostInfoActivity activity;

    public PostInfoDialogListener(ForumPostInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Confirming runs deletePost. Cancelling leaves the post as is.
     */
    @Override
    public void onConfirm() {
        ForumPostInfoActivity.deletePost(activity);
    }

    @Override
    public void onCancel() {

    }
}
