package note.create;

import com.qiniu.android.storage.UploadManager;

import java.util.Random;

/**
 * 上传文件的异步任务
 */
public class NoteUploadTask implements Runnable {
	public final NoteImageCallback task;
	public final String filePath;

	public NoteUploadTask(NoteImageCallback task, String filePath) {
		this.task = task;
		this.filePath = filePath;
	}

	@Override
	public void run() {
		// 初始化上传器
		if (task.activity.uploadManager == null) {
			task.activity.uploadManager = new UploadManager();
		}

		int rdint = new Random().nextInt(10000);
		// The text after the last dot becomes the extension; with no dot the whole path is used.
		String[] str = task.filePath.split("\\.");
		String key = System.currentTimeMillis() + "_" + rdint + "."
				+ str[str.length - 1];
		// For example, uid 1234567 with key 5000_42.png gives note/upload/123/12345/5000_42.png.
		String ossUrl = "note/upload/" + task.activity.user.getUid() / 10000 + "/"
				+ (task.activity.user.getUid() / 100) + "/" + key;

		task.activity.uploadManager.put(task.filePath, ossUrl, filePath,
				new NoteUploadCallback(this, ossUrl), null);
	}
}
