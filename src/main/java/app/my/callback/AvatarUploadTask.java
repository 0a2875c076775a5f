package app.my.callback;

public class AvatarUploadTask implements Runnable {

    public final ProfileUpdateCallback owner;
    public final String json;

    public AvatarUploadTask(ProfileUpdateCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        // Created once and kept on the activity, so later uploads reuse the same instance.
        if (owner.activity.uploader == null) {
            owner.activity.uploader = new com.qiniu.android.storage.UploadManager();
        }
        owner.activity.uploader.put(owner.activity.avatarPath, owner.response, json, new AvatarUploadCallback(this), null);
    }

}
