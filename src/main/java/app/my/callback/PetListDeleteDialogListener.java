/*
 * Confirm-dialog listener for deleting a pet. Confirming calls
 * UserPetListActivity.showPhoneDialogFor with the held activity, and cancelling does nothing.
 */
package app.my.callback;

import app.widget.dialog.ConfirmDialog;

import com.zentavio.mobile.page.my.UserPetListActivity;

public class PetListDeleteDialogListener implements ConfirmDialog.ConfirmDialogListener {
    public final UserPetListActivity activity;

    public PetListDeleteDialogListener(UserPetListActivity activity) { this.activity = activity; }

    @Override
    public void onConfirm() {
        UserPetListActivity.showPhoneDialogFor(activity);
    }

    @Override
    public void onCancel() {
    }
}
