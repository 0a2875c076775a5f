package app.forum.callback;

import com.zentavio.mobile.page.forum.ForumPublishActivity;

import org.json.JSONObject;

import app.util.StringUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

/**
 * 上传结果处理
 */
public class VideoUploadResultListener implements UpCompletionHandler {
    public final VideoUploadTask owner;
    public final String url;

    public VideoUploadResultListener(VideoUploadTask req, String newUrl) {
        owner = req;
        url = newUrl;
    }
    /**
     * Stores url as videoUrl or thumbUrl by isVideo. Only when both are set is the dialog
     * dismissed and the post submitted, whichever finishes last.
     */
    @Override
    public void complete(String key, ResponseInfo response, JSONObject data) {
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
