package app.my.callback;

import app.api.ApiCallback;

import com.zentavio.mobile.page.my.UserPetEditActivity;

/**
 * Request callback that starts the avatar upload on success.
 */
public class PetEditUploadCallback implements ApiCallback<String> {
    public final UserPetEditActivity activity;
    public final String key;

    public PetEditUploadCallback(UserPetEditActivity activity, String key) {
        this.activity = activity;
        // key is kept so the upload task and the avatar reload can use it after the request
        // returns.
        this.key = key;
    }

    @Override
    public void onSuccess(String response) {
        // The response string becomes the upload task's token.
        activity.runOnUiThread(new PetEditUploadTask(this, response));
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new PetEditUploadFailureToast(this, message));
    }
}
