/*
 * Loads the peer's profile into the chat screen. It stores the parsed UserInfo and the
 * is_user_black value and puts the nickname in the title. Any rejected reply or parse failure
 * shows a toast and finishes the screen.
 */
package app.message;

import com.zentavio.mobile.domain.UserInfo;

import org.json.JSONObject;

import app.util.JsonHelper;
import app.util.ToastUtil;

public class UserInfoLoadTask implements Runnable {
    public final String json;
    public final UserInfoCallback owner;

    public UserInfoLoadTask(UserInfoCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject returned = new JSONObject(json);
            if (returned.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(returned
                        .getString("data"));
                owner.activity.peerInfo = JsonHelper.parseJsonObject(data
                        .getString("user_info"), new UserInfo());
                // Stored as the raw integer from is_user_black; no mapping is applied here.
                owner.activity.blockedStatus = data.getInt("is_user_black");
                owner.activity.titleText.setText(owner.activity.peerInfo.getNickname());

            } else {
                // The server's return_info text is shown as it is before the screen closes.
                ToastUtil.showToast(owner.activity.context, returned.getString("return_info"));
                owner.activity.finish();
            }
        } catch (Exception e) {
            ToastUtil.showToast(owner.activity.context, "数据获取失败");
            owner.activity.finish();
        }
    }
}
