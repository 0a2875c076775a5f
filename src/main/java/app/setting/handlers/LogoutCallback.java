/*
 * Moves the logout reply onto the settings screen's UI thread. It runs LogoutTask on success and
 * NetworkErrorTask, which shows a fixed toast, on failure.
 */
package app.setting.handlers;

import app.api.ApiCallback;
import com.zentavio.mobile.page.setting.SettingActivity;

public class LogoutCallback implements ApiCallback<String> {

    public final SettingActivity activity;

    public LogoutCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        activity.runOnUiThread(new LogoutTask(this));
    }

    @Override
    public void onFailure(String stateCode, String errMsg) {
        activity.runOnUiThread(new NetworkErrorTask(this));
    }
}
