package app.forum.callback;

import app.util.ToastUtil;

/**
 * 发布动态错误输出
 */
public class PublishErrorTask implements Runnable {
    public final PublishUploadCallback owner;
    public final String message;

    public PublishErrorTask(PublishUploadCallback callback, String message) {
        owner = callback;
        this.message = message;
    }

    /**
     * Closes the waiting dialog and shows the message. Nothing else on the publish page is reset.
     */
    @Override
    public void run() {
        owner.activity.loadingDialog.dismiss();
        ToastUtil.showToast(owner.activity.context, message);
    }
}
