package app.forum.callback;

import com.zentavio.mobile.page.forum.ForumPublishActivity;

import org.json.JSONObject;

import app.util.StringUtils;
import d.l.a.d.w;
import d.l.a.e.q;

/**
 * 上传结果处理
 */
public class VideoUploadResultListener implements q {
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
    public void a(String key, w response, JSONObject data) {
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
