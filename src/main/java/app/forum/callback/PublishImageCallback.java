package app.forum.callback;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.zentavio.mobile.page.forum.ForumPublishActivity;

import org.json.JSONObject;

import java.util.Random;

import app.api.ApiCallback;
import app.util.ToastUtil;

/**
 * 发布帖子的图片上传：拿到上传凭证后上传 path，完成后把 key 按选图顺序交给页面
 */
public class PublishImageCallback implements ApiCallback<String>, UpCompletionHandler {
    public final ForumPublishActivity activity;
    public final String path;
    public final int index;

    public PublishImageCallback(ForumPublishActivity activity, String path, int index) {
        this.activity = activity;
        this.path = path;
        this.index = index;
    }

    @Override
    public void onSuccess(String token) {
        if (activity.fileUploader == null) {
            activity.fileUploader = new UploadManager();
        }
        // 例如 uid 123456: forum/upload/12/1234/<毫秒>_<随机数>.<扩展名>
        String[] parts = path.split("\\.");
        int uid = activity.currentUser.getUid();
        String key = "forum/upload/" + uid / 10000 + "/" + uid / 100 + "/" + System.currentTimeMillis() + "_"
                + new Random().nextInt(10000) + "." + parts[parts.length - 1];
        activity.fileUploader.put(path, key, token, this, null);
    }

    @Override
    public void onFailure(String code, final String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.loadingDialog.dismiss();
                ToastUtil.showToast(activity.context, message);
            }
        });
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        ForumPublishActivity.onImageUploaded(activity, index, key);
    }
}
