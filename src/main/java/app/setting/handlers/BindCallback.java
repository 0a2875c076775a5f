/*
 * Routes the bind API reply to the UI thread. A success goes to BindSuccessTask with the raw JSON,
 * and a failure goes to BindFailureTask, which only hides the progress indicator.
 */
package app.setting.handlers;

import app.api.ApiCallback;
import com.zentavio.mobile.page.setting.SettingActivity;

public class BindCallback implements ApiCallback<String> {

    public final SettingActivity activity;

    public BindCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        activity.runOnUiThread(new BindSuccessTask(this, response));
    }

    @Override
    public void onFailure(String stateCode, String errMsg) {
        activity.runOnUiThread(new BindFailureTask(this));
    }
}
