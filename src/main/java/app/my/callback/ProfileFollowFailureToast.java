/*
 * Runs on the UI thread after the follow request fails and toasts its message in the profile
 * activity's context.
 */
package app.my.callback;

import app.util.ToastUtil;

public class ProfileFollowFailureToast implements Runnable {
    public final ProfileFollowCallback owner;
    public final String message;

    public ProfileFollowFailureToast(ProfileFollowCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.show(owner.activity.context, message);
    }
}
