/*
 * Parses the blacklist-add response on the UI thread. With return_code 1000 it shows a fixed
 * toast, marks the profiled user as blacklisted and refreshes the follow state. Any other code
 * toasts the server's return_info.
 */
package app.my.callback;

import app.util.ToastUtil;

import com.zentavio.mobile.page.my.ProfileActivity;

import org.json.JSONObject;

public class BlacklistAddTask implements Runnable {
    public final BlacklistAddCallback owner;
    public final String response;

    public BlacklistAddTask(BlacklistAddCallback owner, String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        // Malformed JSON or a missing key throws into the empty catch, so no toast appears and
        // isUserBlack stays unchanged.
        try {
            JSONObject jsonObject = new JSONObject(response);
            int code = jsonObject.getInt("return_code");
            if (code == 1000) {
                ToastUtil.show(owner.activity.context, "黑名单加入成功");
                // isUserBlack is used as a 0/1 flag, and BlacklistRemoveTask sets it back to 0.
                owner.activity.isUserBlack = 1;
                ProfileActivity.refreshFollowState(owner.activity);
            } else {
                ToastUtil.show(owner.activity.context, jsonObject.getString("return_info"));
            }
        } catch (Exception e) {
        }
    }
}
