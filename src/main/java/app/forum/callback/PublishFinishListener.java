/*
 * Confirm dialog listener on the publish page: confirming closes the page, and cancelling leaves
 * it open.
 */
package app.forum.callback;

import com.zentavio.mobile.page.forum.ForumPublishActivity;

import app.widget.dialog.ConfirmDialog;

public class PublishFinishListener implements ConfirmDialog.ConfirmDialogListener {
    public final ForumPublishActivity activity;

    public PublishFinishListener(ForumPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.finish();
    }

    @Override
    public void onCancel() {

    }
}
