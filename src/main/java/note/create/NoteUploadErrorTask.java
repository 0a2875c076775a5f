/*
 * Runs on the UI thread when fetching a note image upload token fails and shows the error as a
 * toast.
 */
package note.create;

import app.util.ToastUtil;

/**
 * 上传失败的异步任务
 */
public class NoteUploadErrorTask implements Runnable {
	public final NoteImageCallback callback;
	public final String message;

	public NoteUploadErrorTask(NoteImageCallback callback, String message) {
		this.callback = callback;
		this.message = message;
	}

	@Override
	public void run() {
		ToastUtil.show(callback.activity.context, message);
	}
}
