/*
 * Uploads the note video's thumbnail image. activity.thumbPath is read only when run executes, so
 * the task sends whatever path is set at that moment.
 */
package note.create;

import com.zentavio.mobile.page.note.NoteCreateActivity;

public class NoteVideoThumbUploadTask implements Runnable {
	public final NoteCreateActivity activity;

	public NoteVideoThumbUploadTask(NoteCreateActivity activity) {
		this.activity = activity;
	}

	/**
	 * Passes false to uploadMedia, unlike NoteVideoFileUploadTask, which passes true.
	 */
	@Override
	public void run() {
		// 上传视频缩略图
		NoteCreateActivity.uploadMedia(activity, activity.thumbPath, false);
	}
}
