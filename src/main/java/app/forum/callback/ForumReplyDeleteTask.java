package app.forum.callback;

import com.zentavio.mobile.page.forum.ForumPostInfoActivity;

import org.json.JSONObject;

import app.util.ToastUtil;

/**
 * 删除回复的结果：当前选择的回复标记为已删除，更新帖子的回复数
 */
public class ForumReplyDeleteTask implements Runnable {
    public final ForumReplyDeleteListener listener;
    public final String json;

    public ForumReplyDeleteTask(ForumReplyDeleteListener listener, String json) {
        this.listener = listener;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject jsonObj = new JSONObject(json);
            if (jsonObj.getInt("return_code") == 1000) {
                JSONObject dataObj = new JSONObject(jsonObj.getString("data"));
                listener.activity.replies.get(listener.activity.replyIndex).setIs_delete(1);
                listener.activity.posts.get(0).setReply_num(dataObj.getInt("reply_num"));
                ForumPostInfoActivity.refreshReplyCount(listener.activity);
                listener.activity.replyAdapter.notifyDataSetChanged();
            } else {
                ToastUtil.showToast(listener.activity.context, jsonObj.getString("return_info"));
            }
        } catch (Exception e) {
        }
    }
}
