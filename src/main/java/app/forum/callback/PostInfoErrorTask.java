/*
 * Shows the failure message of a post info request as a toast on the post info page.
 */
package app.forum.callback;

import app.util.ToastUtil;

public class PostInfoErrorTask implements Runnable {
    public final PostInfoRequestCallback handler;
    public final String message;

    public PostInfoErrorTask(PostInfoRequestCallback callback, String message) {
        handler = callback;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(handler.activity.context, message);
    }
}
