package app.wallet;

import com.zentavio.mobile.page.member.WalletLogActivity;

import app.api.ApiCallback;

public class WalletLogCallback implements ApiCallback<String> {
    public final WalletLogActivity activity;

    public WalletLogCallback(WalletLogActivity activity) {
        this.activity = activity;
    }

    @Override  // app.api.ApiCallback
    public void onSuccess(String result) {
        this.activity.runOnUiThread(new WalletLogSuccessTask(this, result));
    }

    @Override  // app.api.ApiCallback
    public void onFailure(String last_index, String msg) {
        this.activity.runOnUiThread(new WalletLogErrorTask(this, msg));
    }
}
