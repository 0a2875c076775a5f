/*
 * Decides on the UI thread whether an update exists. It reads the android_update object from the
 * reply's nested data string and compares its latest version with the installed version code.
 * Non-1000 codes and parse errors show nothing.
 */
package app.setting.handlers;

import com.zentavio.mobile.domain.VersionInfo;
import com.zentavio.mobile.page.setting.SettingActivity;

import app.util.AppUtils;
import app.util.JsonHelper;
import app.util.ToastUtil;

import org.json.JSONObject;

public class VersionCheckTask implements Runnable {

    public final VersionCheckCallback callback;
    public final String json;

    public VersionCheckTask(VersionCheckCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject jObj = new JSONObject(json);
            int code = jObj.getInt("return_code");
            if (code == 1000) {
                JSONObject data = new JSONObject(jObj.getString("data"));
                VersionInfo info = JsonHelper.parseJsonObject(data.getString("android_update"), new VersionInfo());

                // Only a strictly lower installed code shows the update dialog. For example,
                // installed 41 against latest 42 prompts, while 42 against 42 shows a toast
                // instead.
                if (AppUtils.getVersionCode(callback.activity.context) < info.getVersion_latest()) {
                    SettingActivity.showUpdateDialogFrom(callback.activity, info);
                } else {
                    ToastUtil.showToast(callback.activity.context, "已经是最新版本");
                }
            }
        } catch (Exception e) {
            /*ignore*/
        }
    }
}
