package app.forum.callback;

import app.util.ToastUtil;

public class PostInfoErrorTask implements Runnable {
    public final PostInfoRequestCallback handler;
    public final String message;

    public PostInfoErrorTask(PostInfoRequestCallback requires, String str) {
        handler = requires;
        message = str;
    }

    /**
     * Only shows the message. There is no other UI reset here.
     */
    @Override
    public void run() {
        ToastUtil.showToast(handler.activity.context, message);
    }
}
