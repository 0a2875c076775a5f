/*
 * Callback for the request made before a media upload. It carries the local file path and the
 * video-or-thumbnail flag, and hands the response to VideoUploadTask or the error to
 * PublishErrorTask on the UI thread.
 */
package app.forum.callback;

import com.zentavio.mobile.page.forum.ForumPublishActivity;

import app.api.ApiCallback;

/**
 * 发布动态文件上传回调
 */
public class PublishUploadCallback implements ApiCallback<String> {
    public final ForumPublishActivity activity;
    public final String path;
    /**
     * isVideo decides both the upload folder and whether the result is stored as videoUrl or
     * thumbUrl.
     */
    public final boolean isVideo;

    public PublishUploadCallback(ForumPublishActivity activity, String path, boolean isVideo) {
        this.activity = activity;
        this.path = path;
        this.isVideo = isVideo;
    }

    @Override
    public void onSuccess(String data) {
        activity.runOnUiThread(new VideoUploadTask(this, data));
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new PublishErrorTask(this, message));
    }
}
