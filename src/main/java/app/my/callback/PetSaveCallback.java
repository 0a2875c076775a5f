package app.my.callback;

import app.api.ApiCallback;
import com.zentavio.mobile.page.my.UserPetEditActivity;

public class PetSaveCallback implements ApiCallback<String> {
    
    public final UserPetEditActivity activity;
    
    public PetSaveCallback(UserPetEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String jsonString) {
        // Save results are posted to the UI thread because the task updates the pet views.
        activity.runOnUiThread(new PetSaveTask(this, jsonString));
    }

    @Override
    public void onFailure(String code, String msg) {
        activity.runOnUiThread(new PetSaveErrorTask(this, msg));
    }
}
