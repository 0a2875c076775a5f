/*
 * Handles a bind reply on the UI thread. return_code 1000 marks the account bound with bindState
 * 1, refreshes the bind display and shows a toast.
 */
package app.setting.handlers;

import com.zentavio.mobile.page.setting.SettingActivity;

import app.util.ToastUtil;

import org.json.JSONObject;

public class BindSuccessTask implements Runnable {

    public final BindCallback callback;
    public final String json;

    public BindSuccessTask(BindCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject jobj = new JSONObject(json);
            int code = jobj.getInt("return_code");
            if (code == 1000) {
                callback.activity.bindState = 1;
                SettingActivity.updateBindStatusFor(callback.activity);
                ToastUtil.showToast(callback.activity.context, "绑定成功");
            }
        } catch (Exception e) {
            /* ignore */
        }
        // This sits outside the try, so the progress indicator is hidden for every reply,
        // including non-1000 codes and JSON that fails to parse.
        callback.activity.hideProgress();
    }
}
