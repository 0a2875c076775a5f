/*
 * Receives the save API result and hands it to the UI thread. A success response goes to
 * AccountBookSaveTask for parsing, and a failure message goes to AccountBookErrorTask for display.
 */
package note.create;

import com.zentavio.mobile.page.note.AccountBookCreateActivity;

import app.api.ApiCallback;

/**
 * 记账保存的处理器
 */
public class AccountBookSaveCallback implements ApiCallback<String> {
	public final AccountBookCreateActivity activity;

	public AccountBookSaveCallback(AccountBookCreateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(final String json) {
		activity.runOnUiThread(new AccountBookSaveTask(this, json));
	}

	@Override
	public void onFailure(String errorCode, final String message) {
		activity.runOnUiThread(new AccountBookErrorTask(this, message));
	}
}
