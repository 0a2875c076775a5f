/*
 * Sends the level-description response to UserLevelSuccessTask, or the failure message to
 * UserLevelErrorTask, through runOnUiThread so both update the activity's views on the UI thread.
 */
package app.wallet;

import com.zentavio.mobile.page.member.UserLevelDesActivity;

import app.api.ApiCallback;

public class UserLevelCallback implements ApiCallback<String> {

    public final UserLevelDesActivity activity;

    public UserLevelCallback(UserLevelDesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        this.activity.runOnUiThread(new UserLevelSuccessTask(this, result));
    }

    @Override
    public void onFailure(String code, String msg) {
        this.activity.runOnUiThread(new UserLevelErrorTask(this, msg));
    }
}
