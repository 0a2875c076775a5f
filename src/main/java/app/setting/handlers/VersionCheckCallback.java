/*
 * Passes a version-check reply to VersionCheckTask on the settings screen's UI thread. A failed
 * request gives the user no feedback.
 */
package app.setting.handlers;

import app.api.ApiCallback;
import com.zentavio.mobile.page.setting.SettingActivity;

public class VersionCheckCallback implements ApiCallback<String> {

    public final SettingActivity activity;

    public VersionCheckCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        activity.runOnUiThread(new VersionCheckTask(this, response));
    }

    @Override
    public void onFailure(String stateCode, String errMsg) {

    }
}
