/*
 * Runs on the UI thread after a failed district request. It toasts the message, then ends both the
 * pull-to-refresh animation and the progress indicator so the list screen is usable again.
 */
package app.my.callback;

import app.util.ToastUtil;

public class DistrictErrorTask implements Runnable {
    public final DistrictCallback callback;
    public final String message;
    
    public DistrictErrorTask(DistrictCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(callback.activity.context, message);
        callback.activity.listView.onRefreshComplete();
        callback.activity.hideProgress();
    }
}
