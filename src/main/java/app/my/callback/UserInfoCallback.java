/*
 * Routes the user info save reply onto the UI thread. Success goes to UserInfoResponse and failure
 * goes to UserInfoError.
 */
package app.my.callback;

import com.zentavio.mobile.page.my.ProfileUpdateActivity;

import app.api.ApiCallback;

public class UserInfoCallback implements ApiCallback<String> {
    public final ProfileUpdateActivity activity;

    public UserInfoCallback(ProfileUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        activity.runOnUiThread(new UserInfoResponse(this, data));
    }

    @Override
    public void onFailure(String response, String message) {
        activity.runOnUiThread(new UserInfoError(this, message));
    }

}
