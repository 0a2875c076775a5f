/*
 * Runs on the UI thread with the raw text of the bind response and reads it as JSON with
 * return_code, data and return_info keys. It dismisses the loading dialog at the end, whatever the
 * outcome.
 */
package app.auth.callback;

import app.util.ToastUtil;

import com.zentavio.mobile.R;
import com.zentavio.mobile.page.auth.LoginBindActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginBindResultTask implements Runnable {
    public final LoginBindCallback callback;
    public final String json;

    public LoginBindResultTask(LoginBindCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            // Malformed text makes this throw JSONException, which is handled below.
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getInt("return_code") == 1000) {
                // Code 1000 passes data to onBindResult. Any other code shows return_info. A parse
                // error shows the connection error.
                LoginBindActivity.onBindResult(callback.activity, jsonObject.getString("data"));
            } else {
                // A missing return_info key also throws JSONException and ends in the
                // connection-error toast.
                ToastUtil.showToast(callback.activity.context, jsonObject.getString("return_info"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.showToast(callback.activity.context, R.string.connect_error);
        }
        // This sits after the try/catch, so the dialog closes on success, on a server error code
        // and on a parse error alike.
        callback.activity.loadingDialog.dismiss();
    }
}
