/*
 * Runnable that points Glide at the thumbnail URL for the upload key and at the activity's avatar
 * view. The image is fetched asynchronously, so run returns before the view changes.
 */
package app.my.callback;

import app.util.ImageUrls;

import com.bumptech.glide.Glide;

/**
 * Delayed avatar reload into the avatar view.
 */
public class PetAvatarReloadTask implements Runnable {
    public final AvatarUploadResultListener owner;

    public PetAvatarReloadTask(AvatarUploadResultListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            // owner.owner.owner walks listener, upload task, upload callback. Exceptions are
            // dropped, so a failed reload leaves the view as it was.
            Glide.with(owner.owner.owner.activity.context)
                    .load(ImageUrls.thumbnailUrl(owner.owner.owner.key))
                    .into(owner.owner.owner.activity.avatarView);
        } catch (Exception e) {
        }
    }
}
