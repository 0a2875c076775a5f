/*
 * Runs on the UI thread when a video or thumbnail upload token request fails and shows the error
 * message as a toast.
 */
package note.create;

import app.util.ToastUtil;

public class NoteVideoErrorTask implements Runnable {
	public final NoteMediaCallback callback;
	public final String message;

	public NoteVideoErrorTask(NoteMediaCallback callback, String message) {
		this.callback = callback;
		this.message = message;
	}

	@Override
	public void run() {
		ToastUtil.show(callback.activity.context, message);
	}
}
