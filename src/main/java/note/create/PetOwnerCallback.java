/*
 * Delivers the member-list reply to the UI thread. Success text goes to PetOwnerLoadTask; a
 * failure message goes to PetOwnerErrorTask, which is built from the activity itself.
 */
package note.create;

import app.api.ApiCallback;
import com.zentavio.mobile.page.note.UserPetFamilyActivity;

public class PetOwnerCallback implements ApiCallback<String> {
    
    public final UserPetFamilyActivity activity;
    
    public PetOwnerCallback(UserPetFamilyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String jsonString) {
        activity.runOnUiThread(new PetOwnerLoadTask(this, jsonString));
    }

    @Override
    public void onFailure(String code, String msg) {
        activity.runOnUiThread(new PetOwnerErrorTask(activity, msg));
    }
}
