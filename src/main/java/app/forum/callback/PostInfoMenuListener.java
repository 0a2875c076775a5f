package app.forum.callback;

import com.zentavio.mobile.page.forum.ForumPostInfoActivity;

import app.widget.dialog.ConfirmDialog;

public class PostInfoMenuListener implements ConfirmDialog.ConfirmDialogListener {
    public final ForumPostInfoActivity require;

    public PostInfoMenuListener(ForumPostInfoActivity req) {
        require = req;
    }

    /**
     * Confirming unfollows the author. Cancelling does nothing.
     */
    @Override
    public void onConfirm() {
        ForumPostInfoActivity.requestFollow(require);
    }

    @Override
    public void onCancel() {

    }
}
