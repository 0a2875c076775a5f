package app.forum.callback;

import com.zentavio.mobile.page.forum.ForumPublishActivity;

import app.widget.dialog.ConfirmDialog;

public class PublishFinishListener implements ConfirmDialog.ConfirmDialogListener {
    public final ForumPublishActivity require;

    public PublishFinishListener(ForumPublishActivity req) {
        require = req;
    }

    /**
     * Confirming finishes the publish page. Cancelling leaves it open.
     */
    @Override
    public void onConfirm() {
        require.finish();
    }

    @Override
    public void onCancel() {

    }
}
