package note.create;

import com.zentavio.mobile.page.note.NoteCreateActivity;

import app.api.ApiCallback;

/// <summary>
/// 请求成功后开始上传的处理器
/// </summary>
public class NoteMediaCallback implements ApiCallback<String> {
	public final NoteCreateActivity activity;
	public final String filePath;
	/**
	 * Decides the upload folder and whether videoKey or thumbKey is set when the upload finishes.
	 */
	public final boolean isVideo;

	public NoteMediaCallback(NoteCreateActivity activity, String filePath,
			boolean isVideo) {
		this.activity = activity;
		this.filePath = filePath;
		this.isVideo = isVideo;
	}

	/**
	 * The upload token goes to the task; the extension is taken from filePath.
	 */
	@Override
	public void onSuccess(final String token) {
		activity.runOnUiThread(new NoteVideoUploadTask(this, token));
	}

	@Override
	public void onFailure(String errorCode, final String message) {
		activity.runOnUiThread(new NoteVideoErrorTask(this, message));
	}
}
