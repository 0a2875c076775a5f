/*
 * Applies the user-level reply on the UI thread. It copies the next-level points, percent and
 * description into the activity, appends the reward list, replaces and saves the user info, and
 * redraws through updateLevelViews. The progress indicator and the refresh are closed on every
 * path.
 */
package app.wallet;

import com.zentavio.mobile.YMApplication;
import com.zentavio.mobile.domain.RewardPoint;
import com.zentavio.mobile.domain.UserInfo;
import com.zentavio.mobile.page.member.UserLevelDesActivity;

import app.util.JsonHelper;
import app.util.ToastUtil;

import java.util.List;

import org.json.JSONObject;

public class UserLevelSuccessTask implements Runnable {
    public final UserLevelCallback callback;
    public final String json;

    public UserLevelSuccessTask(UserLevelCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject root = new JSONObject(this.json);
            if (root.getInt("return_code") != 1000) {
                ToastUtil.showToast(this.callback.activity.context, root.getString("return_info"));
            } else {
                JSONObject data = new JSONObject(root.getString("data"));
                this.callback.activity.pointNext = data.getInt("next_point");
                this.callback.activity.progress = data.getInt("next_percent");
                this.callback.activity.levelDesc = data.getString("reward_des");

                List<RewardPoint> points = JsonHelper.parseJsonList(data.getString("reward_list"), new RewardPoint());
                // Appends to rewardPoints without clearing it here.
                this.callback.activity.rewardPoints.addAll(points);

                this.callback.activity.userInfo = JsonHelper.parseJsonObject(data.getString("user_info"), new UserInfo());
                // The user info is saved through YMApplication as well as kept on the activity.
                YMApplication.getInstance().saveUserInfo(this.callback.activity.userInfo);

                // Called last, so the views read every field set above.
                UserLevelDesActivity.updateLevelViews(this.callback.activity);
            }
        } catch (Exception e) {
            ToastUtil.showToast(this.callback.activity.context, "数据获取失败");
        }

        this.callback.activity.hideProgress();
        this.callback.activity.scrollView.onRefreshComplete();
    }
}
