/*
 * Shows a failed topic request's message on the UI thread and stops the refresh animation.
 */
package app.forum;

import app.util.ToastUtil;

public class ForumTopicErrorRunnable implements Runnable {

	public final ForumTopicCallback callback;
	public final String message;

	public ForumTopicErrorRunnable(ForumTopicCallback callback,
			String message) {
		this.callback = callback;
		this.message = message;
	}

	@Override
	public void run() {
		ToastUtil.showToast(callback.fragment.context, message);
		callback.fragment.scrollView.onRefreshComplete();
	}

}
