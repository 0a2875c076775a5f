package app.auth.callback;

import com.qiniu.android.storage.UploadManager;

public class AvatarUploadTask implements Runnable {
    public final RegInfoUploadCallback callback;
    public final String token;

    public AvatarUploadTask(RegInfoUploadCallback callback, String token) {
        this.callback = callback;
        this.token = token;
    }

    @Override
    public void run() {
        // The uploader is created only once and then reused for later uploads.
        if (callback.activity.fileUploader == null) {
            callback.activity.fileUploader = new UploadManager();
        }
        // token is the result string that RegInfoUploadCallback.onSuccess received.
        callback.activity.fileUploader.put(callback.activity.avatarPath, callback.objectKey, token, new AvatarUploadCallback(this), null);
    }
}
