/*
 * Parses a profile response on the UI thread and writes it into ProfileActivity. With return_code
 * 1000, the nested data gives the posts, the user info and four integer flags. Other codes toast
 * return_info. The profile is then redrawn and the pull indicator stopped.
 */
package app.my.callback;

import app.util.JsonHelper;
import app.util.ToastUtil;

import com.zentavio.mobile.domain.ForumPost;
import com.zentavio.mobile.domain.UserInfo;
import com.zentavio.mobile.page.my.ProfileActivity;

import java.util.List;

import org.json.JSONObject;

public class ProfileLoadTask implements Runnable {
    public final ProfileLoadCallback owner;
    public final String response;

    public ProfileLoadTask(ProfileLoadCallback owner, String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject jsonObject = new JSONObject(response);
            int code = jsonObject.getInt("return_code");
            if (code == 1000) {
                // data is itself a JSON string, so it is parsed a second time.
                JSONObject data = new JSONObject(jsonObject.getString("data"));
                List<ForumPost> posts = JsonHelper.parseJsonList(
                        data.getString("post_list"), new ForumPost());
                owner.activity.userInfo = JsonHelper.parseJsonObject(
                        data.getString("user_info"), new UserInfo());
                // A missing flag makes getInt throw. The later fields and refreshProfile are then
                // skipped, while earlier assignments such as userInfo stay.
                owner.activity.isFollow = data.getInt("is_follow");
                owner.activity.isUserBlack = data.getInt("is_user_black");
                owner.activity.fosterId = data.getInt("foster_id");
                owner.activity.isMating = data.getInt("is_mating");
                // An empty post_list keeps the old posts. lastPostId is the last post's pid: pids 9,
                // 7, 4 give 4.
                if (posts.size() > 0) {
                    owner.activity.postList.clear();
                    owner.activity.postList.addAll(posts);
                    owner.activity.lastPostId = posts.get(posts.size() - 1).getPid();
                }
            } else {
                ToastUtil.show(owner.activity.context, jsonObject.getString("return_info"));
            }
            // This runs after either code, so a non-1000 response still redraws with the current
            // state.
            ProfileActivity.refreshProfile(owner.activity);
        } catch (Exception e) {
        }
        // This call is outside the try, so the refresh view stops even when parsing throws.
        owner.activity.refreshView.onRefreshComplete();
    }
}
