/*
 * ApiCallback for LoginActivity's login request. It hands the raw result string to LoginResultTask
 * and the error message to LoginErrorTask, both run through runOnUiThread.
 */
package app.auth.callback;

import app.api.ApiCallback;

import com.zentavio.mobile.page.auth.LoginActivity;

public class LoginCallback implements ApiCallback<String> {
    public final LoginActivity activity;

    public LoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        activity.runOnUiThread(new LoginResultTask(this, result));
    }

    @Override
    public void onFailure(String code, String error) {
        activity.runOnUiThread(new LoginErrorTask(this, error));
    }
}
