package app.auth.callback;

import app.util.ToastUtil;

/**
 * Runs on the UI thread when the user-info update fails and toasts the error message;
 * RegInfoActivity stays open.
 */
public class UserInfoUpdateErrorTask implements Runnable {
    public final UserInfoUpdateCallback callback;
    public final String error;

    public UserInfoUpdateErrorTask(UserInfoUpdateCallback callback, String error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        ToastUtil.showToast(callback.activity.context, error);
    }
}
