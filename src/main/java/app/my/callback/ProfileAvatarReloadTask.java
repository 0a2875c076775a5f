/*
 * Runnable that reloads the profile avatar. It points Glide at the URL that
 * ImageUrls.avatarUrlWithVersion builds from the user's uid, and at the activity's avatar view.
 * The image arrives asynchronously after run returns.
 */
package app.my.callback;

import app.util.ImageUrls;

public class ProfileAvatarReloadTask implements Runnable {

    public final AvatarUploadCallback owner;

    public ProfileAvatarReloadTask(AvatarUploadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            // owner.owner.owner goes from AvatarUploadCallback to AvatarUploadTask to
            // AvatarTokenCallback to reach the activity. Any exception is ignored.
            com.bumptech.glide.Glide.with(owner.owner.owner.activity.context)
                    .load(ImageUrls.avatarUrlWithVersion(owner.owner.owner.activity.userInfo.getUid()))
                    .into(owner.owner.owner.activity.avatarView);
        } catch (Exception e) {
            // ignored
        }
    }
}
