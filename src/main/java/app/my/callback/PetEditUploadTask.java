package app.my.callback;

import com.zentavio.mobile.page.my.UserPetEditActivity;

import com.qiniu.android.storage.UploadManager;

/**
 * Uploads the local avatar once the request has succeeded; the uploader is
 * created lazily on first use.
 */
public class PetEditUploadTask implements Runnable {
    public final PetEditUploadCallback owner;
    public final String avatarPath;

    public PetEditUploadTask(PetEditUploadCallback owner, String avatarPath) {
        this.owner = owner;
        this.avatarPath = avatarPath;
    }

    @Override
    public void run() {
        // The uploader is stored on the activity and created once, so later uploads reuse the same
        // instance.
        if (UserPetEditActivity.getUploader(owner.activity) == null) {
            UserPetEditActivity.setUploader(owner.activity, new UploadManager());
        }
        UploadManager uploader = UserPetEditActivity.getUploader(owner.activity);
        // avatarPath holds the raw success response of the preceding request;
        // AvatarUploadResultListener receives the result.
        uploader.put(
                UserPetEditActivity.getLocalAvatarPath(owner.activity),
                owner.petId,
                avatarPath,
                new AvatarUploadResultListener(this),
                null
        );
    }
}
