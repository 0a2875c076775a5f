/*
 * Delivers the pet-list request result to the UI thread of UserPetListActivity. Success responses
 * are parsed by PetListLoadTask and failure messages go to PetListFailureToast; the code argument
 * is dropped.
 */
package app.my.callback;

import app.api.ApiCallback;

import com.zentavio.mobile.page.my.UserPetListActivity;

public class PetListLoadCallback implements ApiCallback<String> {
    public final UserPetListActivity activity;

    public PetListLoadCallback(UserPetListActivity activity) { this.activity = activity; }

    @Override
    public void onSuccess(String response) {
        activity.runOnUiThread(new PetListLoadTask(this, response));
    }

    @Override
    public void onFailure(String code, String message) {
        // Stops the pull view just as PetListLoadTask does on every path.
        activity.runOnUiThread(new PetListFailureToast(activity, message));
    }
}
