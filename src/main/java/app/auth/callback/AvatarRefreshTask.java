/*
 * Runnable that AvatarUploadCallback posts one second after a successful upload. It builds the
 * avatar URL from the current user's uid and has Glide reload it into the avatar view.
 */
package app.auth.callback;

import app.util.ImageUrls;

public class AvatarRefreshTask implements Runnable {
   public final AvatarUploadCallback callback;
   public AvatarRefreshTask(AvatarUploadCallback callback) {
      this.callback = callback;
   }
   @Override public void run() {
      // Any exception in the reference chain or the URL call is swallowed, so the view keeps its
      // old image.
      try {
         String url = ImageUrls.avatarUrlWithVersion(callback.task.callback.activity.userInfo.getUid());
         // reload the uploaded avatar into the view
         com.bumptech.glide.Glide.with(callback.task.callback.activity.context).load(url).into(callback.task.callback.activity.avatarView);
      } catch (Exception ignored) {}
   }
}
