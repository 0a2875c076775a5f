package note.create;

import com.zentavio.mobile.page.note.NoteCreateActivity;

public class NoteImageUploadTask implements Runnable {
	public final NoteCreateActivity activity;

	public NoteImageUploadTask(NoteCreateActivity activity) {
		this.activity = activity;
	}

	/**
	 * Uploads videoPath with true; the thumbnail goes through NoteAttachUploadTask.
	 */
	@Override
	public void run() {
		// 上传视频文件
		NoteCreateActivity.uploadMedia(activity, activity.videoPath, true);
	}
}
