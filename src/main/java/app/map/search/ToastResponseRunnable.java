/*
 * Checks a welcome-screen API response on the UI thread and shows the server's return_info when
 * return_code is anything other than 1000. A successful response causes no visible action.
 */
package app.map.search;

import org.json.JSONObject;

import app.util.ToastUtil;

/**
 * 接口响应处理Runnable,失败时提示信息
 */
public class ToastResponseRunnable implements Runnable {
    public final WelcomeResponseCallback owner;
    public final String json;

    public ToastResponseRunnable(WelcomeResponseCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        // Malformed JSON or missing keys are caught and ignored, so no message appears in those
        // cases.
        try {
            JSONObject jsonObject = new JSONObject(json);
            int return_code = jsonObject.getInt("return_code");
            if (return_code != 1000) {
                ToastUtil.show(owner.activity.context, jsonObject.getString("return_info"));
            }
        } catch (Exception e) {
        }
    }
}
