/*
 * Handles the reply to a post delete request. On code 1000 it shows a toast, asks the forum home
 * fragment, if it exists, to reload its posts, and closes the detail page. The result arrives
 * through onSuccess or onFailure, and run() applies it on the UI thread.
 */
package app.client.core.page.forum;

import com.zentavio.mobile.R;
import com.zentavio.mobile.page.forum.ForumPostInfoActivity;

import org.json.JSONObject;

import app.api.ApiCallback;
import app.forum.ForumHomeFragment;
import app.util.ToastUtil;

/**
 * 删除帖子（forumPost/delete）：成功后刷新首页列表并关闭详情页
 */
public class PostInfoDeleteCallback implements ApiCallback<String>, Runnable {
    public final ForumPostInfoActivity activity;
    public String json;
    public String message;

    public PostInfoDeleteCallback(ForumPostInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        json = result;
        activity.runOnUiThread(this);
    }

    @Override
    public void onFailure(String code, String msg) {
        message = msg;
        activity.runOnUiThread(this);
    }

    @Override
    public void run() {
        try {
            if (json == null) {
                ToastUtil.showToast(activity.context, message);
                // A failed request returns early, so the page stays open.
                return;
            }
            JSONObject obj = new JSONObject(json);
            if (obj.getInt("return_code") == 1000) {
                ToastUtil.showToast(activity.context, R.string.forum_post_deleted);
                // instance is a static field that may be null when no home fragment exists. The
                // check skips the refresh in that case.
                if (ForumHomeFragment.instance != null) {
                    ForumHomeFragment.instance.refreshNotePosts();
                }
                // The page closes only after the list refresh has been requested.
                activity.finish();
            } else {
                ToastUtil.showToast(activity.context, obj.getString("return_info"));
            }
        } catch (Exception e) {
            // nothing
        }
    }
}
