/*
 * On the UI thread, toasts the failure message of the SimpleReturn request and cancels
 * LoginBindActivity's codeDialog, as LoginBindSimpleTask also does on success.
 */
package app.auth.callback;

import app.util.ToastUtil;

public class LoginBindSimpleErrorTask implements Runnable {
    public final LoginBindSimpleCallback callback;
    public final String error;

    public LoginBindSimpleErrorTask(LoginBindSimpleCallback callback, String error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        ToastUtil.showToast(callback.activity.context, error);
        callback.activity.codeDialog.cancel();
    }
}
