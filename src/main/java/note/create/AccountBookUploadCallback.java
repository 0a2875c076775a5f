package note.create;

import com.zentavio.mobile.page.note.AccountBookCreateActivity;

import d.l.a.d.w;
import d.l.a.e.q;

import org.json.JSONObject;

/**
 * 上传成功后的回调
 */
public class AccountBookUploadCallback implements q {
	public final AccountBookUploadTask task;
	public final String url;

	public AccountBookUploadCallback(AccountBookUploadTask task, String url) {
		this.task = task;
		this.url = url;
	}

	@Override
	public void a(String key, w response, JSONObject json) {
		// Each finished upload adds its key to both lists; completion compares against imagePaths,
		// so each selected image must report exactly once.
		task.task.activity.uploadedKeys.add(url);
		task.task.activity.imageKeys.add(url);

		// 图片上传完毕
		if (task.task.activity.uploadedKeys.size() == task.task.activity.imagePaths.size()) {
			task.task.activity.progressDialog.dismiss();
			AccountBookCreateActivity.onImagesUploaded(task.task.activity);
		}
	}
}
