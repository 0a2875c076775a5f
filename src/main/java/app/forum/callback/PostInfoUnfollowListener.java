package app.forum.callback;

import com.zentavio.mobile.page.forum.ForumPostInfoActivity;

import app.widget.dialog.ConfirmDialog2;

public class PostInfoUnfollowListener implements ConfirmDialog2.ConfirmDialogListener {
    public final ForumPostInfoActivity require;

    public PostInfoUnfollowListener(ForumPostInfoActivity req) {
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
