package app.forum.callback;

import com.zentavio.mobile.page.forum.ForumReplyInfoActivity;

import org.json.JSONObject;

import app.api.ApiCallback;
import app.util.ToastUtil;

/**
 * 回复详情里删除、举报回复的结果：成功提示后重新加载
 */
public class ReplyInfoResultCallback implements ApiCallback<String>, Runnable {
    public final ForumReplyInfoActivity activity;
    public final int successText;
    public String json;
    public String message;

    public ReplyInfoResultCallback(ForumReplyInfoActivity activity, int successText) {
        this.activity = activity;
        this.successText = successText;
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
                return;
            }
            JSONObject obj = new JSONObject(json);
            if (obj.getInt("return_code") == 1000) {
                ToastUtil.showToast(activity.context, successText);
                ForumReplyInfoActivity.reloadReplies(activity);
            } else {
                ToastUtil.showToast(activity.context, obj.getString("return_info"));
            }
        } catch (Exception e) {
            // nothing
        }
    }
}
