/*
 * Confirm-dialog listener for the settings screen. Confirming calls
 * SettingActivity.unbindAccountFrom with 0, and cancelling does nothing.
 */
package app.setting.handlers;

import app.widget.dialog.ConfirmDialog;
import com.zentavio.mobile.page.setting.SettingActivity;

public class SettingDialogListener implements ConfirmDialog.ConfirmDialogListener {

    public final SettingActivity activity;

    public SettingDialogListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        SettingActivity.unbindAccountFrom(activity, 0);
    }

    @Override
    public void onCancel() {

    }
}
