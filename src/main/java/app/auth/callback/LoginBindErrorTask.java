/*
 * Runs on the UI thread when the bind request fails. It toasts the error message and dismisses the
 * loading dialog, which LoginBindResultTask closes on the success path.
 */
package app.auth.callback;

import app.util.ToastUtil;

public class LoginBindErrorTask implements Runnable {
    public final LoginBindCallback callback;
    public final String error;

    public LoginBindErrorTask(LoginBindCallback callback, String error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        ToastUtil.showToast(callback.activity.context, error);
        callback.activity.loadingDialog.dismiss();
    }
}
