package note.create;

import app.util.ToastUtil;

public class NoteVideoErrorTask implements Runnable {
	public final NoteMediaCallback task;
	public final String message;

	public NoteVideoErrorTask(NoteMediaCallback task, String message) {
		this.task = task;
		this.message = message;
	}

	/**
	 * Posted by NoteMediaCallback.onFailure; it only shows the message.
	 */
	@Override
	public void run() {
		ToastUtil.show(task.activity.context, message);
	}
}
