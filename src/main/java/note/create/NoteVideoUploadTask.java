package note.create;

import com.qiniu.android.storage.UploadManager;

import java.util.Random;

/// <summary>
/// 上传文件的异步任务
/// </summary>
public class NoteVideoUploadTask implements Runnable {
	public final NoteMediaCallback task;
	public final String filePath;

	public NoteVideoUploadTask(NoteMediaCallback task, String filePath) {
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
		// The extension is the text after the last dot of the callback's filePath.
		String[] str = task.filePath.split("\\.");
		String key = System.currentTimeMillis() + "_" + rdint + "."
				+ str[str.length - 1];
		// isVideo picks the root folder: uid 1234567 gives video/note/123/12345/key for a video,
		// videoThumb/note/123/12345/key for a thumbnail.
		String ossUrl = (task.isVideo ? "video/note/" : "videoThumb/note/")
				+ task.activity.user.getUid() / 10000 + "/"
				+ (task.activity.user.getUid() / 100) + "/" + key;
		task.activity.uploadManager.put(task.filePath, ossUrl, filePath,
				new NoteVideoUploadCallback(this, ossUrl), null);
	}
}
