/*
 * ApiCallback, receiving a parsed SimpleReturn, for the request whose result starts the send-code
 * countdown on LoginBindActivity. It moves both outcomes to the UI thread: LoginBindSimpleTask
 * handles a result and LoginBindSimpleErrorTask an error.
 */
package app.auth.callback;

import app.api.ApiCallback;

import com.zentavio.mobile.domain.SimpleReturn;
import com.zentavio.mobile.page.auth.LoginBindActivity;

public class LoginBindSimpleCallback implements ApiCallback<SimpleReturn> {
    public final LoginBindActivity activity;

    public LoginBindSimpleCallback(LoginBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(SimpleReturn result) {
        activity.runOnUiThread(new LoginBindSimpleTask(this, result));
    }

    @Override
    public void onFailure(String code, String error) {
        activity.runOnUiThread(new LoginBindSimpleErrorTask(this, error));
    }
}
