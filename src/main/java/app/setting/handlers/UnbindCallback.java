/*
 * Routes the unbind API reply to the UI thread. UnbindTask parses a success and clears the bound
 * state, and UnbindFailureTask handles a failure by hiding the progress indicator.
 */
package app.setting.handlers;

import app.api.ApiCallback;
import com.zentavio.mobile.page.setting.SettingActivity;

public class UnbindCallback implements ApiCallback<String> {

    public final SettingActivity activity;

    public UnbindCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        activity.runOnUiThread(new UnbindTask(this, response));
    }

    @Override
    public void onFailure(String stateCode, String errMsg) {
        activity.runOnUiThread(new UnbindFailureTask(this));
    }
}
