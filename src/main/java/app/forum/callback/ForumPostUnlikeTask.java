/*
 * Applies an unlike response on the UI thread, mirroring the like task. When return_code is 1000,
 * it clears is_like on the first post in posts and stores the server's like_num. It then removes
 * the user's own like and redraws the post. Any other code shows return_info as a toast.
 */
package app.forum.callback;

import app.util.ToastUtil;

import com.zentavio.mobile.page.forum.ForumPostInfoActivity;

import org.json.JSONObject;

public class ForumPostUnlikeTask implements Runnable {
    public final ForumPostUnlikeListener listener;
    public final String json;

    public ForumPostUnlikeTask(ForumPostUnlikeListener listener, String json) {
        this.listener = listener;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject jsonObj = new JSONObject(json);
            int returnCode = jsonObj.getInt("return_code");
            if (returnCode == 1000) {
                JSONObject dataObj = new JSONObject(jsonObj.getString("data"));
                // Index 0 of posts is the post this screen shows; the same index is updated by the
                // like task.
                listener.activity.posts.get(0).setIs_like(0);
                listener.activity.posts.get(0).setLike_num(dataObj.getInt("like_num"));
                ForumPostInfoActivity.removeSelfLike(listener.activity);
                ForumPostInfoActivity.refreshPostView(listener.activity);
            } else {
                ToastUtil.showToast(listener.activity.context, jsonObj.getString("return_info"));
            }
        } catch (Exception e) {
        }
    }
}
