/*
 * On a failed notification request, shows the failure callback's message as a toast and ends the
 * pull-to-refresh spinner so the list can be pulled again.
 */
package app.message;

import app.util.ToastUtil;

public class NotificationListErrorTask implements Runnable {
    public final NotificationListCallback callback;
    public final String message;

    public NotificationListErrorTask(NotificationListCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(this.callback.activity.context, this.message);
        this.callback.activity.listView.onRefreshComplete();
    }
}
