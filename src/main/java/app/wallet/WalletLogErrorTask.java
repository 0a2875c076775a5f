/*
 * Reports a wallet-log failure by showing the message as a short toast on the callback's activity,
 * then calling onRefreshComplete on that activity's listView.
 */
package app.wallet;

import app.util.ToastUtil;

public class WalletLogErrorTask implements Runnable {
    public final WalletLogCallback callback;
    public final String message;

    public WalletLogErrorTask(WalletLogCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(this.callback.activity.context, this.message);
        this.callback.activity.listView.onRefreshComplete();
    }
}
