/*
 * API callback for the pet edit submit request. Both outcomes are moved onto the activity's UI
 * thread with runOnUiThread, and the error code from onFailure is not passed on.
 */
package app.my.callback;

import app.api.ApiCallback;

import com.zentavio.mobile.page.my.UserPetEditActivity;

public class PetSubmitCallback implements ApiCallback<String> {
    public final UserPetEditActivity activity;

    public PetSubmitCallback(UserPetEditActivity activity) { this.activity = activity; }

    @Override
    public void onSuccess(String response) {
        // On success the raw response goes to PetInfoSaveTask; on failure it goes to a toast task
        // that also hides the progress.
        activity.runOnUiThread(new PetInfoSaveTask(this, response));
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new PetSubmitFailureToast(this, message));
    }
}
