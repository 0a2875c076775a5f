/*
 * Routes the pet-delete request result to the UI thread of UserPetListActivity. A success response
 * is parsed by PetDeleteTask, and a failure message goes to PetListFailureToast.
 */
package app.my.callback;

import app.api.ApiCallback;

import com.zentavio.mobile.page.my.UserPetListActivity;

public class PetDeleteCallback implements ApiCallback<String> {
    public final UserPetListActivity activity;

    public PetDeleteCallback(UserPetListActivity activity) { this.activity = activity; }

    @Override
    public void onSuccess(String response) {
        activity.runOnUiThread(new PetDeleteTask(this, response));
    }

    @Override
    public void onFailure(String code, String message) {
        // Pets stays unchanged.
        activity.runOnUiThread(new PetListFailureToast(activity, message));
    }
}
