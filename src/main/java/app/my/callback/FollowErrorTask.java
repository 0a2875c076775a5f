/*
 * Runs on the UI thread when loading the follow list fails. It toasts the message and ends the
 * scroll view's refresh so another pull can start.
 */
package app.my.callback;

import app.util.ToastUtil;

public class FollowErrorTask implements Runnable {
    
    public final FollowListLoadCallback callback;
    public final String message;
    
    public FollowErrorTask(FollowListLoadCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(callback.activity.context, message);
        callback.activity.scrollView.onRefreshComplete();
    }
}
