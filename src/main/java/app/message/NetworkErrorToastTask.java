/*
 * Shows a network error toast and hides the progress indicator when a chat history request fails.
 */
package app.message;

import app.util.ToastUtil;

public class NetworkErrorToastTask implements Runnable {
    public final MessageListCallback owner;

    public NetworkErrorToastTask(MessageListCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ToastUtil.showToast(owner.activity.context, "请检查网络连接");
        ToastUtil.hideProgress();
    }
}
