/*
 * Shows the given upload error message and hides the progress indicator for
 * ChatImageUploadCallback, whose activity supplies the context.
 */
package app.message;

import app.util.ToastUtil;

public class UploadErrorTask implements Runnable {
    public final ChatImageUploadCallback owner;
    public final String message;

    public UploadErrorTask(ChatImageUploadCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(owner.activity.context, message);
        ToastUtil.hideProgress();
    }
}
