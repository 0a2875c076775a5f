/*
 * Starts the avatar file upload with a token obtained by AvatarTokenCallback, sending avatarPath
 * under the callback's key.
 */
package app.my.callback;

public class AvatarUploadTask implements Runnable {

    public final AvatarTokenCallback owner;
    public final String token;

    public AvatarUploadTask(AvatarTokenCallback owner, String token) {
        this.owner = owner;
        this.token = token;
    }

    @Override
    public void run() {
        // The manager is created only on first use and kept on the activity, so later uploads
        // reuse it.
        if (owner.activity.uploader == null) {
            owner.activity.uploader = new com.qiniu.android.storage.UploadManager();
        }
        owner.activity.uploader.put(owner.activity.avatarPath, owner.key, token, new AvatarUploadCallback(this), null);
    }

}
