/*
 * Failure path of SimpleReturnLoginCallback: on the UI thread it toasts the error message and
 * cancels LoginActivity's codeDialog, as SimpleReturnLoginTask also does.
 */
package app.auth.callback;

import app.util.ToastUtil;

public class LoginSimpleErrorTask implements Runnable {
    public final SimpleReturnLoginCallback callback;
    public final String error;

    public LoginSimpleErrorTask(SimpleReturnLoginCallback callback, String error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        ToastUtil.showToast(callback.activity.context, error);
        callback.activity.codeDialog.cancel();
    }
}
