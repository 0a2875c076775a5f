/*
 * Sends the wallet-info response to WalletInfoSuccessTask, or a failure's message to
 * WalletErrorTask, through runOnUiThread so both run on the UI thread.
 */
package app.wallet;

import com.zentavio.mobile.page.member.WalletActivity;

import app.api.ApiCallback;

public class WalletCallback implements ApiCallback<String> {

    public final WalletActivity activity;

    public WalletCallback(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        this.activity.runOnUiThread(new WalletInfoSuccessTask(this, result));
    }

    @Override
    public void onFailure(String code, String msg) {
        this.activity.runOnUiThread(new WalletErrorTask(this, msg));
    }
}
