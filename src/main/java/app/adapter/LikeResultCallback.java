/*
 * Receives a like or unlike response on a network callback and saves either the body or the
 * failure message. It then reruns itself on the UI thread through the Activity that the context
 * must be. run() toasts a failure, or a return_code other than 1000 with its return_info.
 * Otherwise it reads like_num from the data JSON string and notifies postListener if set, else
 * replyListener.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

import app.api.ApiCallback;
import app.listener.SelectionListener;
import app.listener.LikeListener;
import app.util.ToastUtil;

/**
 * 列表中帖子（forumPost/like、unLike）或回复（forumReply/like、unLike）点赞的结果：
 * 在主线程里把新的点赞状态和服务器返回的 like_num 交给列表所在页面的监听器。
 */
public class LikeResultCallback implements ApiCallback<String>, Runnable {
    public final Context context;
    public final int position;
    public final int isLike;
    public final LikeListener postListener;
    public final SelectionListener replyListener;
    /**
     * Set by onSuccess. A null json in run() means the request failed, and message then holds the
     * reason.
     */
    public String json;
    public String message;

    public LikeResultCallback(Context context, int position, int isLike, LikeListener postListener, SelectionListener replyListener) {
        this.context = context;
        this.position = position;
        this.isLike = isLike;
        this.postListener = postListener;
        this.replyListener = replyListener;
    }

    @Override
    public void onSuccess(String result) {
        json = result;
        ((Activity) context).runOnUiThread(this);
    }

    @Override
    public void onFailure(String code, String msg) {
        message = msg;
        ((Activity) context).runOnUiThread(this);
    }

    @Override
    public void run() {
        try {
            if (json == null) {
                ToastUtil.showToast(context, message);
                return;
            }
            JSONObject obj = new JSONObject(json);
            if (obj.getInt("return_code") != 1000) {
                ToastUtil.showToast(context, obj.getString("return_info"));
                return;
            }
            // data is itself a JSON string, so it is parsed a second time to reach like_num.
            int likeNum = new JSONObject(obj.getString("data")).getInt("like_num");
            if (postListener != null) {
                postListener.onLikeChanged(position, isLike, likeNum);
            } else {
                replyListener.onLikeChanged(position, isLike, likeNum);
            }
        } catch (Exception e) {
            // nothing
        }
    }
}
