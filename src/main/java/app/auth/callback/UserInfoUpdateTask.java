/*
 * Parses the user-info update response on the UI thread. With return code 1000 it parses user_info
 * into a UserInfo, saves it through YMApplication, opens MainActivity and finishes
 * RegInfoActivity. Any other code produces no toast or screen change.
 */
package app.auth.callback;

import android.content.Intent;

import com.zentavio.mobile.YMApplication;
import com.zentavio.mobile.domain.UserInfo;
import com.zentavio.mobile.page.MainActivity;

import app.util.JsonHelper;
import app.util.ToastUtil;

import org.json.JSONObject;

public class UserInfoUpdateTask implements Runnable {
    public final UserInfoUpdateCallback callback;
    public final String json;

    public UserInfoUpdateTask(UserInfoUpdateCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getInt("return_code") == 1000) {
                // data is read as text and parsed into its own JSONObject before user_info is
                // taken out of it.
                JSONObject data = new JSONObject(jsonObject.getString("data"));
                UserInfo userInfo = JsonHelper.parseJsonObject(data.getString("user_info"), new UserInfo());
                // A null result from JsonHelper shows the retry toast, and the user stays on this
                // screen.
                if (userInfo == null) {
                    ToastUtil.showToast(callback.activity.context, "提交失败，请重试");
                } else {
                    YMApplication.getInstance().saveUserInfo(userInfo);
                    callback.activity.startActivity(new Intent(callback.activity.context, MainActivity.class));
                    callback.activity.finish();
                }
            }
        } catch (Exception e) {
            ToastUtil.showToast(callback.activity.context, "信息更新失败，请重试");
        }
    }
}
