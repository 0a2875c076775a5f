/*
 * Listener for the update prompt. Confirming opens the download dialog for the captured
 * VersionInfo's download URL through SettingActivity.showDownloadDialogFor, and cancelling does
 * nothing.
 */
package app.setting.handlers;

import app.widget.dialog.ConfirmDialog;
import com.zentavio.mobile.domain.VersionInfo;
import com.zentavio.mobile.page.setting.SettingActivity;

public class UpdateDownloadListener implements ConfirmDialog.ConfirmDialogListener {

    public final SettingActivity activity;
    public final VersionInfo info;

    public UpdateDownloadListener(SettingActivity activity, VersionInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onConfirm() {
        SettingActivity.showDownloadDialogFor(activity, info.getDownload_url());
    }

    @Override
    public void onCancel() {

    }
}
