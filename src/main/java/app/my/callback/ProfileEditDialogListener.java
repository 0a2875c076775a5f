package app.my.callback;

import app.widget.dialog.ConfirmDialog;

import com.zentavio.mobile.page.my.ProfileActivity;

/**
 * Confirm callback of a profile dialog; confirming opens the profile editor.
 */
public class ProfileEditDialogListener implements ConfirmDialog.ConfirmDialogListener {
    public final ProfileActivity activity;

    public ProfileEditDialogListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // Confirming only opens the profile editor through openProfileEdit; cancel is empty and leaves
        // the profile unchanged.
        ProfileActivity.openProfileEdit(activity);
    }

    @Override
    public void onCancel() {
    }
}
