/*
 * Toasts a failed user info request's message on the UI thread and leaves the activity open and
 * unchanged.
 */
package app.my.callback;

import app.util.ToastUtil;

public class UserInfoError implements Runnable {

    public final UserInfoCallback owner;
    public final String message;

    public UserInfoError(UserInfoCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showMessage(owner.activity.context, message);
    }
}
