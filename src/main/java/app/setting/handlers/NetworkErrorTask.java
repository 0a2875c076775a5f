/*
 * Shows a fixed toast on the settings screen when the logout request fails. It is built only with
 * a LogoutCallback.
 */
package app.setting.handlers;

import app.util.ToastUtil;

public class NetworkErrorTask implements Runnable {

    public final LogoutCallback callback;

    public NetworkErrorTask(LogoutCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        ToastUtil.showToast(callback.activity.context, "请检查网络连接");
    }
}
