/*
 * UI-thread failure task for the profile post list. It reaches the activity through its owning
 * callback and shows the toast with ToastUtil.showMessage.
 */
package app.my.callback;

import app.util.ToastUtil;

/**
 * Shows the failure message and still calls refreshView.onRefreshComplete(), as the success path does.
 */
public class ProfilePostsError implements Runnable {
    public final ProfilePostsCallback owner;
    public final String message;

    public ProfilePostsError(ProfilePostsCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showMessage(owner.activity.context, message);
        owner.activity.refreshView.onRefreshComplete();
    }
}
