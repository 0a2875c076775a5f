/*
 * Shows the error message from the avatar token request and hides the activity's progress
 * indicator, so the upload flow ends visibly.
 */
package app.my.callback;

import app.util.ToastUtil;

public class AvatarUploadError implements Runnable {

    public final AvatarTokenCallback owner;
    public final String message;

    public AvatarUploadError(AvatarTokenCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showMessage(owner.activity.context, message);
        owner.activity.hideProgress();
    }
}
