package app.client.core.widget.popup;

import android.app.Activity;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.zentavio.mobile.YMApplication;
import com.zentavio.mobile.domain.ForumReply;

import org.json.JSONObject;

import java.util.Random;

import app.api.ApiCallback;
import app.util.JsonHelper;
import app.util.ToastUtil;

/**
 * 回复弹窗的请求回调。upload 为 true 时收到的是上传凭证：上传图片，完成后再发回复；
 * 否则收到 forumReply/create 的结果，在主线程里交给页面并关闭弹窗。
 */
public class ReplySendCallback implements ApiCallback<String>, UpCompletionHandler, Runnable {
    public final ReplyPopupWindow popup;
    public final boolean upload;
    public String json;
    public String message;

    public ReplySendCallback(ReplyPopupWindow popup, boolean upload) {
        this.popup = popup;
        this.upload = upload;
    }

    @Override
    public void onSuccess(String result) {
        if (upload) {
            int uid = YMApplication.getInstance().getUserInfo().getUid();
            String[] parts = popup.imagePath.split("\\.");
            String key = "forum/reply/" + uid / 10000 + "/" + uid / 100 + "/" + System.currentTimeMillis() + "_"
                    + new Random().nextInt(10000) + "." + parts[parts.length - 1];
            new UploadManager().put(popup.imagePath, key, result, this, null);
        } else {
            json = result;
            ((Activity) popup.context).runOnUiThread(this);
        }
    }

    @Override
    public void onFailure(String code, String msg) {
        message = msg;
        ((Activity) popup.context).runOnUiThread(this);
    }

    // 图片上传完成
    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        popup.sendReply(key);
    }

    @Override
    public void run() {
        try {
            if (json == null) {
                ToastUtil.showToast(popup.context, message);
                return;
            }
            JSONObject obj = new JSONObject(json);
            if (obj.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(obj.getString("data"));
                ForumReply reply = JsonHelper.parseJsonObject(data.getString("reply_info"), new ForumReply());
                popup.contentEdit.setText("");
                popup.setImagePath(null);
                popup.dismiss();
                popup.listener.onReplySent(reply, data.getInt("reply_num"));
            } else {
                ToastUtil.showToast(popup.context, obj.getString("return_info"));
            }
        } catch (Exception e) {
            // nothing
        }
    }
}
