/*
 * Fills ForumPostInfoActivity from one forumPost/info reply. It replaces the post, the likes, the
 * collect and follow state, the topic and the pet. Then it redraws the post view and reloads the
 * replies from the start. The result arrives through onSuccess or onFailure, and run() applies it
 * on the UI thread.
 */
package app.client.core.page.forum;

import com.zentavio.mobile.domain.ForumLike;
import com.zentavio.mobile.domain.ForumPost;
import com.zentavio.mobile.domain.ForumTopic;
import com.zentavio.mobile.domain.UserPet;
import com.zentavio.mobile.page.forum.ForumPostInfoActivity;

import org.json.JSONObject;

import app.api.ApiCallback;
import app.util.JsonHelper;
import app.util.ToastUtil;

/**
 * 帖子详情（forumPost/info）：帖子、赞列表、收藏与关注状态、话题、宠物；然后重新加载回复。
 */
public class PostInfoCallback implements ApiCallback<String>, Runnable {
    public final ForumPostInfoActivity activity;
    public String json;
    public String message;

    public PostInfoCallback(ForumPostInfoActivity activity) {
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
                    JSONObject data = new JSONObject(obj.getString("data"));
                    // posts and likes are cleared before they are filled, so a refresh never adds
                    // duplicates. posts holds only this one post.
                    activity.posts.clear();
                    activity.posts.add(JsonHelper.parseJsonObject(data.getString("post_info"), new ForumPost()));
                    activity.likes.clear();
                    activity.likes.addAll(JsonHelper.parseJsonList(data.getString("like_list"), new ForumLike()));
                    // optInt gives 0 when the key is missing, so a missing is_collect reads as not
                    // collected.
                    activity.isCollected = data.optInt("is_collect") == 1;
                    activity.followState = data.optInt("is_follow");
                    // The follow state is copied into the adapter so the post row draws the
                    // matching follow control.
                    activity.postAdapter.setFollowState(activity.followState);
                    // A missing key sets the field to null, which clears a topic or pet left from
                    // an earlier load.
                    activity.topic = data.has("topic_info") ? JsonHelper.parseJsonObject(data.getString("topic_info"), new ForumTopic()) : null;
                    activity.userPet = data.has("user_pet") ? JsonHelper.parseJsonObject(data.getString("user_pet"), new UserPet()) : null;
                    ForumPostInfoActivity.refreshPostView(activity);
                    // Replies are cleared before loadReplies, so ReplyListCallback's appends start
                    // from an empty list.
                    activity.replies.clear();
                    ForumPostInfoActivity.loadReplies(activity);
                } else {
                    ToastUtil.showToast(activity.context, obj.getString("return_info"));
                    // Any code other than 1000 closes the detail page after the toast.
                    activity.finish();
                }
            }
        } catch (Exception e) {
            // nothing
        }
        // This runs whatever the outcome, so the pull-to-refresh spinner always stops.
        activity.scrollWrap.onRefreshComplete();
    }
}
