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
	 * The parameter shadows the field: the API string goes to the task's filePath, while the
	 * extension comes from this.filePath.
	 */
	@Override
	public void onSuccess(final String filePath) {
		activity.runOnUiThread(new NoteUploadTask(this, filePath));
	}

	@Override
	public void onFailure(String errorCode, final String message) {
		activity.runOnUiThread(new NoteUploadErrorTask(this, message));
	}
}
