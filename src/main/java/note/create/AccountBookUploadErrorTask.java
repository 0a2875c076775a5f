package note.create;

import app.util.ToastUtil;

/**
 * 上传失败的异步任务
 */
public class AccountBookUploadErrorTask implements Runnable {
	public final AccountBookImageCallback task;
	public final String message;

	public AccountBookUploadErrorTask(AccountBookImageCallback task,
			String message) {
		this.task = task;
		this.message = message;
	}

	/**
	 * Posted by AccountBookImageCallback.onFailure; it only shows the message.
	 */
	@Override
	public void run() {
		ToastUtil.show(task.activity.context, message);
	}
}
