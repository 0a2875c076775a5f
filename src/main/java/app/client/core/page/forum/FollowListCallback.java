/*
 * Loads one page of posts from followed users for ForumFollowActivity and adds it to the end of
 * the posts list. The pid of the last post becomes lastId for the next request. The network thread
 * stores either json or message, then hands run() to the UI thread. run() picks the failure branch
 * by json == null, so each request needs a fresh instance.
 */
package app.client.core.page.forum;

import com.zentavio.mobile.R;
import com.zentavio.mobile.domain.ForumPost;
import com.zentavio.mobile.page.forum.ForumFollowActivity;

import org.json.JSONObject;

import java.util.List;

import app.api.ApiCallback;
import app.util.JsonHelper;
import app.util.ToastUtil;

/**
 * 关注的人的帖子（forum/follow，last_id 分页）
 */
public class FollowListCallback implements ApiCallback<String>, Runnable {
    public final ForumFollowActivity activity;
    public String json;
    public String message;

    public FollowListCallback(ForumFollowActivity activity) {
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
            } else {
                JSONObject obj = new JSONObject(json);
                if (obj.getInt("return_code") == 1000) {
                    // The data value is itself a JSON string, so it is parsed a second time to
                    // reach post_list.
                    List<ForumPost> list = JsonHelper.parseJsonList(new JSONObject(obj.getString("data")).getString("post_list"), new ForumPost());
                    if (list.size() > 0) {
                        activity.posts.addAll(list);
                        // For example, if the page ends with a post whose pid is 315, the next
                        // request continues from 315.
                        activity.lastId = list.get(list.size() - 1).getPid();
                    } else {
                        // An empty page shows the no-more-data toast, even on the first load.
                        ToastUtil.showToast(activity.context, R.string.no_more_data);
                    }
                    activity.adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast(activity.context, obj.getString("return_info"));
                }
            }
        } catch (Exception e) {
            // nothing
        }
        // This sits outside the try block, so the refresh spinner stops after a failure or a parse
        // error too.
        activity.scrollView.onRefreshComplete();
    }
}
