/*
 * Runs on the UI thread with an upload token and uploads either the video or its thumbnail, as
 * isVideo says, reporting to NoteVideoUploadCallback.
 */
package note.create;

import com.qiniu.android.storage.UploadManager;

import java.util.Random;

/// <summary>
/// 上传文件的异步任务
/// </summary>
public class NoteVideoUploadTask implements Runnable {
	public final NoteMediaCallback callback;
	public final String token;

	public NoteVideoUploadTask(NoteMediaCallback callback, String token) {
		this.callback = callback;
		this.token = token;
	}

	@Override
	public void run() {
		// 初始化上传器
		if (callback.activity.uploadManager == null) {
			callback.activity.uploadManager = new UploadManager();
		}

		int rdint = new Random().nextInt(10000);
		String[] str = callback.filePath.split("\\.");
		String key = System.currentTimeMillis() + "_" + rdint + "."
				+ str[str.length - 1];
		// isVideo picks the video/note/ or videoThumb/note/ prefix; the rest follows the image
		// path scheme, so uid 1234567 gives .../123/12345/ followed by millis_random.ext.
		String ossUrl = (callback.isVideo ? "video/note/" : "videoThumb/note/")
				+ callback.activity.user.getUid() / 10000 + "/"
				+ (callback.activity.user.getUid() / 100) + "/" + key;
		callback.activity.uploadManager.put(callback.filePath, ossUrl, token,
				new NoteVideoUploadCallback(this, ossUrl), null);
	}
}
