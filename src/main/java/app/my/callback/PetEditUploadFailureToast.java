/*
 * Runs on the UI thread after the upload-token request fails and toasts its message in the pet
 * edit activity's context.
 */
package app.my.callback;

import app.util.ToastUtil;

/** Shows the failure message. */
public class PetEditUploadFailureToast implements Runnable {
    public final PetEditUploadCallback owner;
    public final String message;

    public PetEditUploadFailureToast(PetEditUploadCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.show(owner.activity.context, message);
    }
}
