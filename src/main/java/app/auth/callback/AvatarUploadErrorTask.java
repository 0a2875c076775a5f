/*
 * Runs on the UI thread when RegInfoUploadCallback's request fails and shows the error message as
 * a toast, with no other UI change.
 */
package app.auth.callback;

import app.util.ToastUtil;

public class AvatarUploadErrorTask implements Runnable {
    public final RegInfoUploadCallback callback;
    public final String error;

    public AvatarUploadErrorTask(RegInfoUploadCallback callback, String error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        ToastUtil.showToast(callback.activity.context, error);
    }
}
