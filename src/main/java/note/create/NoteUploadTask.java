/*
 * Runs on the UI thread with an upload token, reuses or creates the activity's shared
 * UploadManager, and uploads one note image to a generated path.
 */
package note.create;

import com.qiniu.android.storage.UploadManager;

import java.util.Random;

/**
 * 上传文件的异步任务
 */
public class NoteUploadTask implements Runnable {
	public final NoteImageCallback callback;
	public final String token;

	public NoteUploadTask(NoteImageCallback callback, String token) {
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
		// The key format is millis_random.ext, and the path groups by uid/10000 and then uid/100,
		// so uid 250099 gives note/upload/25/2500/.
		String key = System.currentTimeMillis() + "_" + rdint + "."
				+ str[str.length - 1];
		String ossUrl = "note/upload/" + callback.activity.user.getUid() / 10000 + "/"
				+ (callback.activity.user.getUid() / 100) + "/" + key;

		callback.activity.uploadManager.put(callback.filePath, ossUrl, token,
				new NoteUploadCallback(this, ossUrl), null);
	}
}
