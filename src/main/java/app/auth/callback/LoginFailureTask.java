/*
 * Failure path of LoginRequestCallback: on the UI thread it shows the error message as a toast and
 * dismisses LoginActivity's loading dialog.
 */
package app.auth.callback;

import app.util.ToastUtil;

public class LoginFailureTask implements Runnable {
    public final LoginRequestCallback callback;
    public final String error;

    public LoginFailureTask(LoginRequestCallback callback, String error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        ToastUtil.showToast(callback.activity.context, error);
        callback.activity.loadingDialog.dismiss();
    }
}
