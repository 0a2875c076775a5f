/*
 * Applies the reply-thread load response on the UI thread. On return_code 1000, it parses
 * post_info, reply_info and reply_list from the nested data string. It stores the post and the
 * root reply's pid on the activity, replaces replies and rootReplies, and hands author uids to the
 * adapter and header. It then calls bindReplies. Any other code toasts return_info and finishes
 * the activity.
 */
package app.forum.callback;

import app.util.JsonHelper;
import app.util.ToastUtil;

import com.zentavio.mobile.domain.ForumPost;
import com.zentavio.mobile.domain.ForumReply;
import com.zentavio.mobile.page.forum.ForumReplyInfoActivity;

import java.util.List;

import org.json.JSONObject;

public class ReplyInfoLoadTask implements Runnable {
    public final ReplyInfoLoadListener listener;
    public final String json;

    public ReplyInfoLoadTask(ReplyInfoLoadListener listener, String json) {
        this.listener = listener;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject jsonObject = new JSONObject(json);
            int returnCode = jsonObject.getInt("return_code");
            if (returnCode == 1000) {
                JSONObject dataObj = new JSONObject(jsonObject.getString("data"));
                listener.activity.forumPost = JsonHelper.parseJsonObject(dataObj.getString("post_info"), new ForumPost());
                ForumReply rootReply = JsonHelper.parseJsonObject(dataObj.getString("reply_info"), new ForumReply());
                List<ForumReply> replyList = JsonHelper.parseJsonList(dataObj.getString("reply_list"), new ForumReply());
                listener.activity.pid = rootReply.getPid();
                // Cleared before addAll so that a reload replaces the list instead of appending a
                // duplicate copy.
                listener.activity.replies.clear();
                // The adapter gets the post author and the root reply author, while the header
                // view gets the post author's uid in both slots.
                listener.activity.adapter.setAuthorUids(listener.activity.forumPost.getUid(), rootReply.getUid());
                listener.activity.headerView.setAuthorUids(listener.activity.forumPost.getUid(), listener.activity.forumPost.getUid());
                listener.activity.replies.addAll(replyList);
                listener.activity.rootReplies.clear();
                listener.activity.rootReplies.add(rootReply);
                ForumReplyInfoActivity.bindReplies(listener.activity);
            } else {
                ToastUtil.showToast(listener.activity.context, jsonObject.getString("return_info"));
                listener.activity.finish();
            }
        } catch (Exception e) {
        }
        // Runs after the try block on every path, including a parse exception, so the refresh
        // indicator always stops.
        listener.activity.listView.onRefreshComplete();
    }
}
