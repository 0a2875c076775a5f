/*
 * Handles the permission hint dialog. Cancelling finishes the welcome activity, and confirming
 * enters through WelcomeActivity.enter only when the box is unchecked; a confirm with the box
 * checked does nothing here.
 */
package app.map.search;

import com.zentavio.mobile.page.common.WelcomeActivity;

import app.widget.dialog.PermissionHintDialog;

/**
 * 确认弹框监听,取消时退出程序,确认且未勾选时继续进入
 */
public class WelcomeConfirmListener implements PermissionHintDialog.ConfirmListener {
    public final WelcomeActivity activity;

    public WelcomeConfirmListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(boolean isChecked) {
        if (!isChecked) {
            WelcomeActivity.enter(activity);
        }
    }

    @Override
    public void onCancel() {
        activity.finish();
    }
}
