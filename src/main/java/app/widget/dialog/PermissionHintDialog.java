/*
 * Explains why a permission is needed in a dialog that the Back key cannot close. showHint records
 * neverAsk, fills in the title, message and button text to match it, and shows the dialog. onClick
 * then acts on that stored flag. The confirm button opens this app's system details settings page
 * and leaves the dialog up, or it just dismisses the dialog. Any other clicked view dismisses it
 * and calls onCancel.
 */
package app.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.zentavio.mobile.R;

/**
 * 权限说明弹框。权限被永久拒绝（neverAsk）时，确定打开本应用的系统设置页并保持弹框，
 * 回到页面时由页面关闭它再重新申请；否则确定直接关闭。onConfirm 的参数即 neverAsk。
 */
public class PermissionHintDialog extends Dialog implements View.OnClickListener {

    /**
     * isChecked receives the neverAsk value stored by the last showHint call at the moment the
     * confirm button is clicked.
     */
    public interface ConfirmListener {
        void onConfirm(boolean isChecked);

        void onCancel();
    }

    public Activity activity;
    public ConfirmListener listener;
    /**
     * Written by every showHint call and read by onClick, so a click always acts on the most
     * recent hint shown.
     */
    public boolean neverAsk;

    public PermissionHintDialog(Activity activity, ConfirmListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
        ConfirmDialog.setupConfirm(this, R.layout.dialog_confirm);
        // With cancelable off, Back and outside touches do nothing. The dialog closes only through
        // onClick or a caller's own dismiss().
        setCancelable(false);
    }

    public void showHint(String title, String what, boolean neverAsk) {
        this.neverAsk = neverAsk;
        // An empty title hides the title view. The title must not be null, because length() is
        // called on it.
        ConfirmDialog.setText(this, R.id.tv_title, title, title.length() > 0 ? View.VISIBLE : View.GONE);
        ConfirmDialog.setText(this, R.id.tv_message, activity.getString(
                neverAsk ? R.string.dialog_permission_denied : R.string.dialog_permission_hint, what), View.VISIBLE);
        ConfirmDialog.setText(this, R.id.btn_confirm, activity.getString(
                neverAsk ? R.string.dialog_go_setting : R.string.dialog_confirm), View.VISIBLE);
        show();
    }

    @Override
    public void onClick(View v) {
        // Every clicked view except btn_confirm counts as a cancel: the dialog closes first, then
        // onCancel runs.
        if (v.getId() != R.id.btn_confirm) {
            dismiss();
            listener.onCancel();
            return;
        }
        if (neverAsk) {
            // The settings intent targets this app's own package. The dialog stays showing, so the
            // calling page must close it itself.
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null)));
        } else {
            dismiss();
        }
        listener.onConfirm(neverAsk);
    }
}
