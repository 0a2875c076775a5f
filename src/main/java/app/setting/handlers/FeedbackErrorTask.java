/*
 * Shows the failure message from a feedback request as a toast on the UI thread. Unlike a
 * successful reply, it does not finish the screen.
 */
package app.setting.handlers;

import app.util.ToastUtil;

public class FeedbackErrorTask implements Runnable {

    public final FeedbackCallback callback;
    public final String message;

    public FeedbackErrorTask(FeedbackCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(callback.activity.context, message);
    }
}
