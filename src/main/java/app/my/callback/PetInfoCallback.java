/*
 * Routes the pet info reply onto the UI thread. Success goes to PetInfoResponse, and failure goes
 * to PetProfileFailureToast, which receives the activity directly rather than this callback.
 */
package app.my.callback;

import com.zentavio.mobile.page.my.ProfilePetActivity;

import app.api.ApiCallback;

public class PetInfoCallback implements ApiCallback<String> {
    public final ProfilePetActivity activity;

    public PetInfoCallback(ProfilePetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        activity.runOnUiThread(new PetInfoResponse(this, data));
    }

    @Override
    public void onFailure(String response, String message) {
        activity.runOnUiThread(new PetProfileFailureToast(activity, message));
    }
}
