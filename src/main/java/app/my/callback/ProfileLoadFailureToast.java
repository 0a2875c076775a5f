/*
 * After a failed profile load, this toasts the message and stops the pull-to-refresh indicator, so
 * the view does not stay in its loading state.
 */
package app.my.callback;

import app.util.ToastUtil;

public class ProfileLoadFailureToast implements Runnable {
    public final ProfileLoadCallback owner;
    public final String message;

    public ProfileLoadFailureToast(ProfileLoadCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.show(owner.activity.context, message);
        owner.activity.refreshView.onRefreshComplete();
    }
}
