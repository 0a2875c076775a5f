/*
 * First step of the avatar upload chain. The token response goes, together with this callback,
 * into AvatarUploadTask, and a failure message goes into AvatarUploadError. Later steps reach the
 * activity and key through this object's fields.
 */
package app.my.callback;

import app.api.ApiCallback;
import com.zentavio.mobile.page.my.ProfileUpdateActivity;

/**
 * Both outcomes are posted through runOnUiThread, so the tasks can touch the activity's views
 * whichever thread calls back.
 */
public class AvatarTokenCallback implements ApiCallback<String> {
    public final ProfileUpdateActivity activity;
    public final String key;
    
    public AvatarTokenCallback(ProfileUpdateActivity activity, String key) {
        this.activity = activity;
        this.key = key;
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
