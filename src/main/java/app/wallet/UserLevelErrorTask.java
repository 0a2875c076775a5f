/*
 * Shows the failure message as a toast and ends the scroll view's pull-to-refresh, so the user can
 * pull again.
 */
package app.wallet;

import app.util.ToastUtil;

public class UserLevelErrorTask implements Runnable {
    public final UserLevelCallback callback;
    public final String message;

    public UserLevelErrorTask(UserLevelCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(this.callback.activity.context, this.message);
        this.callback.activity.scrollView.onRefreshComplete();
    }
}
