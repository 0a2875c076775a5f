/*
 * Sends a wallet-log page response to WalletLogSuccessTask, or the failure message to
 * WalletLogErrorTask, through runOnUiThread so the list is updated on the UI thread.
 */
package app.wallet;

import com.zentavio.mobile.page.member.WalletLogActivity;

import app.api.ApiCallback;

public class WalletLogCallback implements ApiCallback<String> {
    public final WalletLogActivity activity;

    public WalletLogCallback(WalletLogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        this.activity.runOnUiThread(new WalletLogSuccessTask(this, result));
    }

    @Override
    public void onFailure(String code, String msg) {
        this.activity.runOnUiThread(new WalletLogErrorTask(this, msg));
    }
}
