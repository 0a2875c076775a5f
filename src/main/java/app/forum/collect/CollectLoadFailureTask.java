/*
 * Runs on the UI thread after a failed collect-list request, showing the message from the API
 * layer as a toast and ending the refresh spinner so the list can be pulled again.
 */
package app.forum.collect;

import app.util.ToastUtil;

public class CollectLoadFailureTask implements Runnable {

    public final CollectResponseCallback callback;
    public final String message;

    public CollectLoadFailureTask(CollectResponseCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(callback.fragment.context, message);
        callback.fragment.refreshView.onRefreshComplete();
    }
}
