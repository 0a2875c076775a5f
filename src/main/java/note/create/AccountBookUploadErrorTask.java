/*
 * Runs on the UI thread when the upload token request fails and shows its error message as a
 * toast.
 */
package note.create;

import app.util.ToastUtil;

/**
 * 上传失败的异步任务
 */
public class AccountBookUploadErrorTask implements Runnable {
	public final AccountBookImageCallback callback;
	public final String message;

	public AccountBookUploadErrorTask(AccountBookImageCallback callback,
			String message) {
		this.callback = callback;
		this.message = message;
	}

	@Override
	public void run() {
		ToastUtil.show(callback.activity.context, message);
	}
}
