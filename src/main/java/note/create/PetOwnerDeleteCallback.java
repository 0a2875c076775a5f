/*
 * Delivers a member-deletion reply to the UI thread. Success text goes to PetOwnerDeleteTask; a
 * failure message goes to PetOwnerErrorTask, which is given the activity rather than this
 * callback.
 */
package note.create;

import app.api.ApiCallback;
import com.zentavio.mobile.page.note.UserPetFamilyActivity;

public class PetOwnerDeleteCallback implements ApiCallback<String> {
    
    public final UserPetFamilyActivity activity;
    
    public PetOwnerDeleteCallback(UserPetFamilyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String jsonString) {
        activity.runOnUiThread(new PetOwnerDeleteTask(this, jsonString));
    }

    @Override
    public void onFailure(String code, String msg) {
        activity.runOnUiThread(new PetOwnerErrorTask(activity, msg));
    }
}
