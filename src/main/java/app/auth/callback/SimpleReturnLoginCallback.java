/*
 * ApiCallback, receiving a parsed SimpleReturn, for the request whose result starts the send-code
 * countdown on LoginActivity. SimpleReturnLoginTask handles a result and LoginSimpleErrorTask an
 * error, both on the UI thread.
 */
package app.auth.callback;

import app.api.ApiCallback;

import com.zentavio.mobile.domain.SimpleReturn;
import com.zentavio.mobile.page.auth.LoginActivity;

public class SimpleReturnLoginCallback implements ApiCallback<SimpleReturn> {
    public final LoginActivity activity;

    public SimpleReturnLoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(SimpleReturn result) {
        activity.runOnUiThread(new SimpleReturnLoginTask(this, result));
    }

    @Override
    public void onFailure(String code, String error) {
        activity.runOnUiThread(new LoginSimpleErrorTask(this, error));
    }
}
