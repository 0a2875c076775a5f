package app.my.callback;

import app.api.ApiCallback;
import com.zentavio.mobile.page.my.ProfileUpdateActivity;

/**
 * Both outcomes are posted through runOnUiThread, so the tasks can touch the activity's views
 * whichever thread calls back.
 */
public class ProfileUpdateCallback implements ApiCallback<String> {
    public final ProfileUpdateActivity activity;
    public final String response;
    
    public ProfileUpdateCallback(ProfileUpdateActivity activity, String response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void onSuccess(String jsonString) {
        activity.runOnUiThread(new AvatarUploadTask(this, jsonString));
    }

    @Override
    public void onFailure(String code, String msg) {
        activity.runOnUiThread(new AvatarUploadError(this, msg));
    }
}
