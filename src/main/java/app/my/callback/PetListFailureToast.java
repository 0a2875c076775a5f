/*
 * Ends the list view's refresh state right after the toast, so a failed pull request does not
 * leave the pull indicator running on the pet list page.
 */
package app.my.callback;

import com.zentavio.mobile.page.my.UserPetListActivity;

import app.util.ToastUtil;

/** Shows a pet-list request's failure message on the UI thread and stops the pull view. */
public class PetListFailureToast implements Runnable {
    public final UserPetListActivity activity;
    public final String message;

    public PetListFailureToast(UserPetListActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.show(activity.context, message);
        activity.listView.onRefreshComplete();
    }
}
