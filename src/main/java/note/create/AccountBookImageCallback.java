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
	 * The upload token from the API goes to the task, while the key
	 * extension comes from filePath.
	 */
	@Override
	public void onSuccess(final String token) {
		activity.runOnUiThread(new AccountBookUploadTask(this, token));
	}

	@Override
	public void onFailure(String errorCode, final String message) {
		activity.runOnUiThread(new AccountBookUploadErrorTask(this, message));
	}
}
