/*
 * Shows the failure message as a toast and ends the pull-to-refresh animation, so the list leaves
 * its loading state after a failed request.
 */
package app.setting.handlers;

import app.util.ToastUtil;

public class BlackListErrorTask implements Runnable {

    public final BlackListCallback callback;
    public final String message;

    public BlackListErrorTask(BlackListCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(callback.activity.context, message);
        callback.activity.listView.onRefreshComplete();
    }
}
