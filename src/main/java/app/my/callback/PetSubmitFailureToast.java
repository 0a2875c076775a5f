/*
 * UI-thread task that ends a failed pet submit. The activity's progress dialog is hidden first,
 * then the message from onFailure is shown with the activity's context.
 */
package app.my.callback;

import app.util.ToastUtil;

/** Hides the progress and shows the failure message. */
public class PetSubmitFailureToast implements Runnable {
    public final PetSubmitCallback owner;
    public final String message;

    public PetSubmitFailureToast(PetSubmitCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        // The progress is hidden on this failure path; on success the response goes to
        // PetInfoSaveTask instead.
        owner.activity.hideProgress();
        ToastUtil.show(owner.activity.context, message);
    }
}
