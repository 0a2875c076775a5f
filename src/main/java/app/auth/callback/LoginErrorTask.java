package app.auth.callback;

import app.util.ToastUtil;

/**
 * Failure path of LoginCallback: on the UI thread it toasts the error message and dismisses
 * LoginActivity's loading dialog.
 */
public class LoginErrorTask implements Runnable {
    public final LoginCallback callback;
    public final String error;

    public LoginErrorTask(LoginCallback callback, String error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        ToastUtil.showToast(callback.activity.context, error);
        callback.activity.loadingDialog.dismiss();
    }
}
