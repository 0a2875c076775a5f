/*
 * Answers the delete confirmation dialog. Cancelling does nothing, and confirming sends the delete
 * request for the stored record id and row position.
 */
package app.accountbook;

import app.widget.dialog.ConfirmDialog;

public class DeleteConfirmListener implements ConfirmDialog.ConfirmDialogListener {

    public final AccountBookFragment fragment;
    public final int accountId;
    public final int position;

    public DeleteConfirmListener(
            AccountBookFragment fragment,
            int accountId,
            int position) {
        this.fragment = fragment;
        this.accountId = accountId;
        this.position = position;
    }

    @Override
    public void onCancel() {
        // do nothing
    }

    @Override
    public void onConfirm() {
        // The position is passed along so that a successful reply can remove the same row locally.
        AccountBookFragment.deleteAccount(fragment, accountId, position);
    }

}
