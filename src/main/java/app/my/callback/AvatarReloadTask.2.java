package app.my.callback;

import app.util.ImageUrls;

public class AvatarReloadTask implements Runnable {

    public final AvatarUploadCallback owner;

    public AvatarReloadTask(AvatarUploadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            // owner.owner.owner goes from AvatarUploadCallback to AvatarUploadTask to
            // ProfileUpdateCallback to reach the activity. Any exception is ignored.
            d.d.a.d_2.f(owner.owner.owner.activity.context)
                    .load(ImageUrls.avatarUrlWithVersion(owner.owner.owner.activity.userInfo.getUid()))
                    .a(owner.owner.owner.activity.avatarView);
        } catch (Exception e) {
            // ignored
        }
    }
}
