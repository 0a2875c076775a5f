package app.auth.callback;

import d.l.a.e.x;

public class AvatarUploadTask implements Runnable {
    public final RegInfoUploadCallback callback;
    public final String path;

    public AvatarUploadTask(RegInfoUploadCallback callback, String path) {
        this.callback = callback;
        this.path = path;
    }

    @Override
    public void run() {
        // The picker is created only once and then reused for later uploads.
        if (callback.activity.imagePicker == null) {
            callback.activity.imagePicker = new x();
        }
        // path is the result string that RegInfoUploadCallback.onSuccess received.
        callback.activity.imagePicker.a(callback.activity.avatarPath, callback.filePath, path, new AvatarUploadCallback(this), null);
    }
}
