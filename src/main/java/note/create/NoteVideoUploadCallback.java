/*
 * Handles the completion of either the video upload or its thumbnail upload. It saves each object
 * path on the activity and continues only after both have finished, in whichever order they
 * arrive.
 */
package note.create;

import com.zentavio.mobile.page.note.NoteCreateActivity;

import app.util.StringUtils;
import app.util.ToastUtil;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

/**
 * 上传成功后的回调
 */
public class NoteVideoUploadCallback implements UpCompletionHandler {
	public final NoteVideoUploadTask task;
	public final String url;

	public NoteVideoUploadCallback(NoteVideoUploadTask task, String url) {
		this.task = task;
		this.url = url;
	}

	@Override
	public void complete(String key, ResponseInfo response, JSONObject json) {
		// 上传失败（无返回）：提示，不保存
		if (json == null) {
			task.callback.activity.progressDialog.dismiss();
			ToastUtil.show(task.callback.activity.context, "视频上传失败，请重试");
			return;
		}
		if (task.callback.isVideo) {
			task.callback.activity.videoKey = url;
		} else {
			task.callback.activity.thumbKey = url;
		}

		// When both keys are non-empty the pair is done, so the dialog closes and onVideoUploaded
		// runs.
		if (!StringUtils.isNullOrEmpty(task.callback.activity.videoKey)
				&& !StringUtils.isNullOrEmpty(task.callback.activity.thumbKey)) {
			task.callback.activity.progressDialog.dismiss();
			NoteCreateActivity.onVideoUploaded(task.callback.activity);
		}
	}
}
