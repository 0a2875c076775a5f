package app.my.callback;

import com.zentavio.mobile.page.my.UserPetEditActivity;

import com.qiniu.android.storage.UploadManager;

/**
 * Uploads the local avatar once the request has succeeded; the uploader is
 * created lazily on first use.
 */
public class PetEditUploadTask implements Runnable {
    public final PetEditUploadCallback owner;
    public final String token;

    public PetEditUploadTask(PetEditUploadCallback owner, String token) {
        this.owner = owner;
        this.token = token;
    }

    @Override
    public void run() {
        // The uploader is stored on the activity and created once, so later uploads reuse the same
        // instance.
        if (UserPetEditActivity.getUploader(owner.activity) == null) {
            UserPetEditActivity.setUploader(owner.activity, new UploadManager());
        }
        UploadManager uploader = UserPetEditActivity.getUploader(owner.activity);
        // token holds the raw success response of the preceding request;
        // AvatarUploadResultListener receives the result.
        uploader.put(
                UserPetEditActivity.getLocalAvatarPath(owner.activity),
                owner.key,
                token,
                new AvatarUploadResultListener(this),
                null
        );
    }
}
