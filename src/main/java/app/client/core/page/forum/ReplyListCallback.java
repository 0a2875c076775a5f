/*
 * Appends one page of replies to ForumPostInfoActivity and refreshes the reply adapter.
 * PostInfoCallback clears replies before the first load, so this class only ever adds to the end.
 * The result arrives through onSuccess or onFailure, and run() applies it on the UI thread,
 * choosing the failure path when json is null.
 */
package app.client.core.page.forum;

import com.zentavio.mobile.R;
import com.zentavio.mobile.domain.ForumReply;
import com.zentavio.mobile.page.forum.ForumPostInfoActivity;

import org.json.JSONObject;

import java.util.List;

import app.api.ApiCallback;
import app.util.JsonHelper;
import app.util.ToastUtil;

/**
 * 帖子的回复列表（forumPost/replyList，last_id = 最后一条的 rid）
 */
public class ReplyListCallback implements ApiCallback<String>, Runnable {
    public final ForumPostInfoActivity activity;
    public String json;
    public String message;

    public ReplyListCallback(ForumPostInfoActivity activity) {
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
                    List<ForumReply> list = JsonHelper.parseJsonList(new JSONObject(obj.getString("data")).getString("reply_list"), new ForumReply());
                    // The no-more toast appears only when replies were already shown. An empty
                    // first page stays silent.
                    if (list.size() == 0 && activity.replies.size() > 0) {
                        ToastUtil.showToast(activity.context, R.string.no_more_data);
                    }
                    // The list is added even when it is empty; that is harmless and keeps this
                    // path without a branch.
                    activity.replies.addAll(list);
                    activity.replyAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast(activity.context, obj.getString("return_info"));
                }
            }
        } catch (Exception e) {
            // nothing
        }
        // This runs outside the try block, so the scroll wrapper's refresh always ends, even after
        // a parse error.
        activity.scrollWrap.onRefreshComplete();
    }
}
