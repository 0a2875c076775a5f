/*
 * ApiCallback for LoginBindActivity's bind request that moves both outcomes to the UI thread: the
 * raw result string goes to LoginBindResultTask and the error message to LoginBindErrorTask.
 */
package app.auth.callback;

import app.api.ApiCallback;

import com.zentavio.mobile.page.auth.LoginBindActivity;

public class LoginBindCallback implements ApiCallback<String> {
    public final LoginBindActivity activity;

    public LoginBindCallback(LoginBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        activity.runOnUiThread(new LoginBindResultTask(this, result));
    }

    @Override
    public void onFailure(String code, String error) {
        activity.runOnUiThread(new LoginBindErrorTask(this, error));
    }
}
