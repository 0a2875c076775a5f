/*
 * Applies a follow toggle on the UI thread. With return_code 1000 it flips isFollow between 1 and
 * 0, moves the fan count the same way, shows the new count and refreshes the follow state. Other
 * codes toast return_info.
 */
package app.my.callback;

import app.util.ToastUtil;

import com.zentavio.mobile.page.my.ProfileActivity;

import org.json.JSONObject;

public class ProfileFanToggleTask implements Runnable {
    public final ProfileFollowCallback owner;
    public final String response;

    public ProfileFanToggleTask(ProfileFollowCallback owner, String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject jsonObject = new JSONObject(response);
            int code = jsonObject.getInt("return_code");
            if (code == 1000) {
                // The direction comes from the local isFollow value, not from the response. 1 with
                // 12 fans becomes 0 with 11, and 0 with 12 becomes 1 with 13.
                if (owner.activity.isFollow == 1) {
                    owner.activity.userInfo.setFan_num(owner.activity.userInfo.getFan_num() - 1);
                    owner.activity.isFollow = 0;
                } else {
                    owner.activity.userInfo.setFan_num(owner.activity.userInfo.getFan_num() + 1);
                    owner.activity.isFollow = 1;
                }
                // Appending "" turns the int into text, so setText takes the CharSequence overload
                // rather than a resource id.
                owner.activity.fanNumText.setText(owner.activity.userInfo.getFan_num() + "");
                ProfileActivity.refreshFollowState(owner.activity);
            } else {
                ToastUtil.show(owner.activity.context, jsonObject.getString("return_info"));
            }
        } catch (Exception e) {
        }
    }
}
