/*
 * Completes a profile update on the UI thread. With return_code 1000 the returned user_info is
 * parsed, saved through the application instance, and the activity finishes with RESULT_OK; other
 * codes toast return_info and leave the screen open.
 */
package app.my.callback;

import android.app.Activity;
import android.content.Intent;

import com.zentavio.mobile.YMApplication;
import com.zentavio.mobile.domain.UserInfo;

import org.json.JSONObject;

import app.util.JsonHelper;
import app.util.ToastUtil;

public class UserInfoResponse implements Runnable {

    public final UserInfoCallback owner;
    public final String json;

    public UserInfoResponse(UserInfoCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        // Parse failures are swallowed, so no message appears and the activity stays open.
        try {
            JSONObject result = new JSONObject(json);
            if (result.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(result.getString("data"));
                UserInfo userInfo = JsonHelper.parseJsonObject(data.getString("user_info"), new UserInfo());
                YMApplication.getInstance().saveUserInfo(userInfo);
                // The result intent carries no extras, so the caller receives only RESULT_OK.
                Intent intent = new Intent();
                owner.activity.setResult(Activity.RESULT_OK, intent);
                owner.activity.finish();
            } else {
                ToastUtil.showMessage(owner.activity.context, result.getString("return_info"));
            }
        } catch (Exception e) {
            // ignored
        }
    }
}
