/*
 * On a failed wallet request, shows the callback's message as a toast and makes no other change to
 * the screen.
 */
package app.wallet;

import app.util.ToastUtil;

public class WalletErrorTask implements Runnable {
    public final WalletCallback callback;
    public final String message;

    public WalletErrorTask(WalletCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(this.callback.activity.context, this.message);
    }
}
