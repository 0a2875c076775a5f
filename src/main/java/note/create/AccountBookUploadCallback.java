/*
 * Handles the completion of one image upload. Each completion records the object path in both key
 * lists, and the batch ends when the count reaches the number of chosen images.
 */
package note.create;

import com.zentavio.mobile.page.note.AccountBookCreateActivity;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

/**
 * 上传成功后的回调
 */
public class AccountBookUploadCallback implements UpCompletionHandler {
	public final AccountBookUploadTask task;
	public final String url;

	public AccountBookUploadCallback(AccountBookUploadTask task, String url) {
		this.task = task;
		this.url = url;
	}

	@Override
	public void complete(String key, ResponseInfo response, JSONObject json) {
		task.callback.activity.uploadedKeys.add(url);
		task.callback.activity.imageKeys.add(url);

		// 图片上传完毕
		if (task.callback.activity.uploadedKeys.size() == task.callback.activity.imagePaths.size()) {
			task.callback.activity.progressDialog.dismiss();
			AccountBookCreateActivity.onImagesUploaded(task.callback.activity);
		}
	}
}
