/*
 * Receives the account-info API reply and hands a successful response to AccountInfoTask on the
 * settings screen's UI thread. A failed request does nothing.
 */
package app.setting.handlers;

import app.api.ApiCallback;
import com.zentavio.mobile.page.setting.SettingActivity;

public class AccountInfoCallback implements ApiCallback<String> {

    public final SettingActivity activity;

    public AccountInfoCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        activity.runOnUiThread(new AccountInfoTask(this, response));
    }

    @Override
    public void onFailure(String stateCode, String errMsg) {

    }
}
