package app.forum.callback;

import app.util.ToastUtil;

/**
 * 发布动态失败回调
 */
public class PublishFailureTask implements Runnable {
    public final PublishCallback owner;
    public final String message;

    public PublishFailureTask(PublishCallback callback, String message) {
        owner = callback;
        this.message = message;
    }

    /**
     * Only shows the message. The page stays as it was.
     */
    @Override
    public void run() {
        ToastUtil.showToast(owner.activity.context, message);
    }
}
