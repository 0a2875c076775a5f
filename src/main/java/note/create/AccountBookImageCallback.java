package note.create;

import com.zentavio.mobile.page.note.AccountBookCreateActivity;

import app.api.ApiCallback;

/**
 * 请求成功后开始上传的处理器
 */
public class AccountBookImageCallback implements ApiCallback<String> {
	public final AccountBookCreateActivity activity;
	public final String filePath;

	public AccountBookImageCallback(AccountBookCreateActivity activity,
			String filePath) {
		this.activity = activity;
		this.filePath = filePath;
	}

	/**
	 * The parameter shadows the field: the API string goes to the task's filePath, while the key
	 * extension comes from this.filePath.
	 */
	@Override
	public void onSuccess(final String filePath) {
		activity.runOnUiThread(new AccountBookUploadTask(this, filePath));
	}

	@Override
	public void onFailure(String errorCode, final String message) {
		activity.runOnUiThread(new AccountBookUploadErrorTask(this, message));
	}
}
