package app.forum.callback;

import com.zentavio.mobile.page.forum.ForumPublishActivity;

import org.json.JSONObject;

import app.util.StringUtils;
import app.util.ToastUtil;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

/**
 * 上传结果处理
 */
public class VideoUploadResultListener implements UpCompletionHandler {
    public final VideoUploadTask owner;
    public final String url;

    public VideoUploadResultListener(VideoUploadTask owner, String newUrl) {
        this.owner = owner;
        url = newUrl;
    }
    /**
     * Stores url as videoUrl or thumbUrl by isVideo once its upload succeeded. Only when both are
     * set is the dialog dismissed and the post submitted, whichever finishes last.
     */
    @Override
    public void complete(String key, ResponseInfo response, JSONObject data) {
        // 上传失败（无返回）：提示并留在本页，不发帖
        if (data == null) {
            owner.owner.activity.loadingDialog.dismiss();
            ToastUtil.show(owner.owner.activity.context, "视频上传失败，请重试");
            return;
        }
        if (owner.owner.isVideo) {
            //backup url
            owner.owner.activity.videoUrl = url;
        } else {
            //backup thumb url
            owner.owner.activity.thumbUrl = url;
        }
        // if upload has finished, then publish
        if (!StringUtils.isNullOrEmpty(owner.owner.activity.videoUrl) &&
                !StringUtils.isNullOrEmpty(owner.owner.activity.thumbUrl)) {
            owner.owner.activity.loadingDialog.dismiss();
            //publish post
            ForumPublishActivity.submitPost(owner.owner.activity);
        }
    }
}
