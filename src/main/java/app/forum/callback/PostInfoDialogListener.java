package app.forum.callback;

import com.zentavio.mobile.page.forum.ForumPostInfoActivity;

import app.widget.dialog.ConfirmDialog;

public class PostInfoDialogListener implements ConfirmDialog.ConfirmDialogListener {
    public final ForumPostInfoActivity require;

    public PostInfoDialogListener(ForumPostInfoActivity req) {
        require = req;
    }

    /**
     * Confirming runs deletePost. Cancelling leaves the post as is.
     */
    @Override
    public void onConfirm() {
        ForumPostInfoActivity.deletePost(require);
    }

    @Override
    public void onCancel() {

    }
}
