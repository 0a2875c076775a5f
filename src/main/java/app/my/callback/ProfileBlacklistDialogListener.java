/*
 * Confirm-dialog listener on the profile screen. Confirming calls ProfileActivity.addToBlacklist
 * with the held activity, and cancelling takes no action.
 */
package app.my.callback;

import app.widget.dialog.ConfirmDialog;

import com.zentavio.mobile.page.my.ProfileActivity;

/**
 * Confirm callback for adding the current user to the blacklist.
 */
public class ProfileBlacklistDialogListener implements ConfirmDialog.ConfirmDialogListener {
    public final ProfileActivity activity;

    public ProfileBlacklistDialogListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        ProfileActivity.addToBlacklist(activity);
    }

    @Override
    public void onCancel() {
    }
}
