/*
 * API callback for loading a pet into the edit page. Success hands the raw JSON to
 * PetEditLoadTask, and failure hands only the message to PetEditLoadErrorTask; the error code is
 * dropped.
 */
package app.my.callback;

import app.api.ApiCallback;
import com.zentavio.mobile.page.my.UserPetEditActivity;

public class PetEditLoadCallback implements ApiCallback<String> {
    
    public final UserPetEditActivity activity;
    
    public PetEditLoadCallback(UserPetEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String jsonString) {
        // Load results are posted to the UI thread because the task updates the pet views.
        activity.runOnUiThread(new PetEditLoadTask(this, jsonString));
    }

    @Override
    public void onFailure(String code, String msg) {
        activity.runOnUiThread(new PetEditLoadErrorTask(this, msg));
    }
}
