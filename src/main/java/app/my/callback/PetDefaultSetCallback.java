/*
 * Carries the pet id chosen as default together with the list activity, so the success task can
 * store that id later. Success responses go to PetDefaultSetTask and failure messages go to
 * PetListFailureToast, both on the UI thread.
 */
package app.my.callback;

import app.api.ApiCallback;

import com.zentavio.mobile.page.my.UserPetListActivity;

public class PetDefaultSetCallback implements ApiCallback<String> {
    public final UserPetListActivity activity;
    public final int pid;

    public PetDefaultSetCallback(UserPetListActivity activity, int pid) {
        this.activity = activity;
        this.pid = pid;
    }

    @Override
    public void onSuccess(String response) {
        activity.runOnUiThread(new PetDefaultSetTask(this, response));
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new PetListFailureToast(activity, message));
    }
}
