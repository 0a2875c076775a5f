/*
 * Forwards the blacklist API reply to the list screen's UI thread. On success the raw JSON goes to
 * BlackListLoadTask, and on failure the error message goes to BlackListErrorTask.
 */
package app.setting.handlers;

import app.api.ApiCallback;
import com.zentavio.mobile.page.setting.UserBlackListActivity;

public class BlackListCallback implements ApiCallback<String> {

    public final UserBlackListActivity activity;

    public BlackListCallback(UserBlackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        activity.runOnUiThread(new BlackListLoadTask(this, response));
    }

    @Override
    public void onFailure(String stateCode, String errMsg) {
        activity.runOnUiThread(new BlackListErrorTask(this, errMsg));
    }
}
