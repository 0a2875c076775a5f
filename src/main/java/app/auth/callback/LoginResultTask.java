package app.auth.callback;

import app.util.ToastUtil;

import com.zentavio.mobile.R;
import com.zentavio.mobile.page.auth.LoginActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginResultTask implements Runnable {
    public final LoginCallback callback;
    public final String json;

    public LoginResultTask(LoginCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // getInt and getString throw JSONException when a key is missing or the text is
            // malformed. The catch below logs it and shows the connection error.
            if (jsonObject.getInt("return_code") == 1000) {
                String data = jsonObject.getString("data");
                LoginActivity.onLoginResult(callback.activity, data);
            } else {
                ToastUtil.showToast(callback.activity.context, jsonObject.getString("return_info"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.showToast(callback.activity.context, R.string.connect_error);
        }
        // This runs after every outcome, including a parse failure.
        callback.activity.loadingDialog.dismiss();
    }
}
