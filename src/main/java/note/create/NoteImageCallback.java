package note.create;

import com.zentavio.mobile.page.note.NoteCreateActivity;

import app.api.ApiCallback;

/// <summary>
/// 请求成功后开始上传的处理器
/// </summary>
public class NoteImageCallback implements ApiCallback<String> {
	public final NoteCreateActivity activity;
	public final String filePath;

	public NoteImageCallback(NoteCreateActivity activity, String filePath) {
		this.activity = activity;
		this.filePath = filePath;
	}

	/**
	 * The upload token from the API goes to the task, while the
	 * extension comes from filePath.
	 */
	@Override
	public void onSuccess(final String token) {
		activity.runOnUiThread(new NoteUploadTask(this, token));
	}

	@Override
	public void onFailure(String errorCode, final String message) {
		activity.runOnUiThread(new NoteUploadErrorTask(this, message));
	}
}
