/*
 * Parses the blacklist-remove response on the UI thread. With return_code 1000 it shows a fixed
 * toast, clears the blacklisted flag and refreshes the follow state. Any other code toasts the
 * server's return_info.
 */
package app.my.callback;

import app.util.ToastUtil;

import com.zentavio.mobile.page.my.ProfileActivity;

import org.json.JSONObject;

public class BlacklistRemoveTask implements Runnable {
    public final BlacklistRemoveCallback owner;
    public final String response;

    public BlacklistRemoveTask(BlacklistRemoveCallback owner, String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        // Malformed JSON or a missing key throws into the empty catch, so no toast appears and
        // isUserBlack keeps its value.
        try {
            JSONObject jsonObject = new JSONObject(response);
            int code = jsonObject.getInt("return_code");
            if (code == 1000) {
                ToastUtil.show(owner.activity.context, "黑名单取消成功");
                // This reverses the 1 that BlacklistAddTask writes into the same flag.
                owner.activity.isUserBlack = 0;
                ProfileActivity.refreshFollowState(owner.activity);
            } else {
                ToastUtil.show(owner.activity.context, jsonObject.getString("return_info"));
            }
        } catch (Exception e) {
        }
    }
}
