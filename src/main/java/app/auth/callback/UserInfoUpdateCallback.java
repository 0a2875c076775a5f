package app.auth.callback;

import app.api.ApiCallback;

import com.zentavio.mobile.page.auth.RegInfoActivity;

/**
 * ApiCallback for RegInfoActivity's user-info update. It hands the raw result string to
 * UserInfoUpdateTask and the error message to UserInfoUpdateErrorTask, both on the UI thread.
 */
public class UserInfoUpdateCallback implements ApiCallback<String> {
    public final RegInfoActivity activity;

    public UserInfoUpdateCallback(RegInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        activity.runOnUiThread(new UserInfoUpdateTask(this, result));
    }

    @Override
    public void onFailure(String code, String error) {
        activity.runOnUiThread(new UserInfoUpdateErrorTask(this, error));
    }
}
