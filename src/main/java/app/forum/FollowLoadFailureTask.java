/*
 * Runs on the UI thread after a failed follow-list request, showing the message from the API layer
 * as a toast and ending the refresh spinner so the view can be pulled again.
 */
package app.forum;

import app.util.ToastUtil;

public class FollowLoadFailureTask implements Runnable {

    public final FollowResponseCallback callback;
    public final String message;

    public FollowLoadFailureTask(FollowResponseCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(callback.fragment.context, message);
        callback.fragment.refreshView.onRefreshComplete();
    }
}
