/*
 * Shows the message with ToastUtil.showMessage and then ends refreshView's refresh state, so a
 * failed pull on the pet page does not leave the indicator running.
 */
package app.my.callback;

import com.zentavio.mobile.page.my.ProfilePetActivity;

import app.util.ToastUtil;

/** Shows a pet page request's failure message on the UI thread and stops the pull view. */
public class PetProfileFailureToast implements Runnable {
    public final ProfilePetActivity activity;
    public final String message;

    public PetProfileFailureToast(ProfilePetActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showMessage(activity.context, message);
        activity.refreshView.onRefreshComplete();
    }
}
