/*
 * Runs on the UI thread after a failed accounting save and shows the failure message as a toast in
 * the activity's context.
 */
package note.create;

import app.util.ToastUtil;

/**
 * 保存失败的异步任务
 */
public class AccountBookErrorTask implements Runnable {
	public final AccountBookSaveCallback handler;
	public final String message;

	public AccountBookErrorTask(AccountBookSaveCallback handler, String message) {
		this.handler = handler;
		this.message = message;
	}

	@Override
	public void run() {
		ToastUtil.show(handler.activity.context, message);
	}
}
