/*
 * Applies a like response on the UI thread. When return_code is 1000, it marks the first post in
 * the activity's posts list as liked and stores the like_num sent back. It then records the user's
 * own like and redraws the post. Any other code shows return_info as a toast.
 */
package app.forum.callback;

import app.util.ToastUtil;

import com.zentavio.mobile.page.forum.ForumPostInfoActivity;

import org.json.JSONObject;

public class ForumPostLikeTask implements Runnable {
    public final ForumPostLikeListener listener;
    public final String json;

    public ForumPostLikeTask(ForumPostLikeListener listener, String json) {
        this.listener = listener;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject jsonObj = new JSONObject(json);
            int returnCode = jsonObj.getInt("return_code");
            if (returnCode == 1000) {
                // The data field holds a JSON string, so it is parsed a second time.
                JSONObject dataObj = new JSONObject(jsonObj.getString("data"));
                listener.activity.posts.get(0).setIs_like(1);
                // The count is taken from the server rather than incremented locally.
                listener.activity.posts.get(0).setLike_num(dataObj.getInt("like_num"));
                ForumPostInfoActivity.addSelfLike(listener.activity);
                ForumPostInfoActivity.refreshPostView(listener.activity);
            } else {
                ToastUtil.showToast(listener.activity.context, jsonObj.getString("return_info"));
            }
        } catch (Exception e) {
        }
    }
}
