/*
 * Uploads the note's video file. activity.videoPath is read when run executes, not when the task
 * is built, so the latest path is sent.
 */
package note.create;

import com.zentavio.mobile.page.note.NoteCreateActivity;

public class NoteVideoFileUploadTask implements Runnable {
	public final NoteCreateActivity activity;

	public NoteVideoFileUploadTask(NoteCreateActivity activity) {
		this.activity = activity;
	}

	/**
	 * Uploads videoPath with true; the thumbnail goes through NoteVideoThumbUploadTask.
	 */
	@Override
	public void run() {
		// 上传视频文件
		NoteCreateActivity.uploadMedia(activity, activity.videoPath, true);
	}
}
