package app.message;

import com.zentavio.mobile.R;
import com.zentavio.mobile.page.message.ChatActivity;

import org.json.JSONObject;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import app.util.ToastUtil;

public class ChatImageUploadResultListener implements UpCompletionHandler {
    public final ChatImageUploadTask owner;

    public ChatImageUploadResultListener(ChatImageUploadTask owner) {
        this.owner = owner;
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        // A null response is the only failure checked. Otherwise the uploaded path is sent as an
        // image message. The progress is hidden either way.
        if (response != null) {
            ChatActivity.sendImageMessage(owner.owner.activity, owner.owner.key);
        } else {
            ToastUtil.showToast(owner.owner.activity.context, R.string.avatar_upload_failure);
        }
        ToastUtil.hideProgress();
    }
}
