/*
 * On a failed room load, shows a network toast and hides the loading indicator opened by
 * loadLiveRoom; polling is never started.
 */
package app.message;

import app.util.ToastUtil;

public class LiveRoomErrorTask implements Runnable {
    public final LiveRoomCallback callback;

    public LiveRoomErrorTask(LiveRoomCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        ToastUtil.showToast(this.callback.activity.context, "请检查网络连接");
        ToastUtil.hideLoading();
    }
}
