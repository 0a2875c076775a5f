/*
 * Parses the unbind reply on the UI thread. return_code 1000 sets bindState to 0 and refreshes the
 * bind display, while any other code leaves the state unchanged.
 */
package app.setting.handlers;

import com.zentavio.mobile.page.setting.SettingActivity;

import org.json.JSONObject;

public class UnbindTask implements Runnable {

    public final String json;
    public final UnbindCallback callback;

    public UnbindTask(UnbindCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject jobj = new JSONObject(json);
            int code = jobj.getInt("return_code");
            if (code == 1000) {
                callback.activity.bindState = 0;
                SettingActivity.updateBindStatusFor(callback.activity);
            }
        } catch (Exception e) {
         /* ignore */
        }
        // This sits after the try, so the progress indicator is hidden whatever the reply code or
        // parse outcome.
        callback.activity.hideProgress();
    }
}
