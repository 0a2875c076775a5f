package app.auth.callback;

import com.qiniu.android.storage.UploadManager;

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
        if (callback.activity.fileUploader == null) {
            callback.activity.fileUploader = new UploadManager();
        }
        // path is the result string that RegInfoUploadCallback.onSuccess received.
        callback.activity.fileUploader.put(callback.activity.avatarPath, callback.filePath, path, new AvatarUploadCallback(this), null);
    }
}
