/*
 * Routes the follow/unfollow request result to the profile activity's UI thread. Success responses
 * go to ProfileFanToggleTask and failure messages go to ProfileFollowFailureToast; the error code
 * is not passed on.
 */
package app.my.callback;

import app.api.ApiCallback;

import com.zentavio.mobile.page.my.ProfileActivity;

/** Callback for follow/unfollow toggle API. */
public class ProfileFollowCallback implements ApiCallback<String> {
    public final ProfileActivity activity;

    public ProfileFollowCallback(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        activity.runOnUiThread(new ProfileFanToggleTask(this, response));
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new ProfileFollowFailureToast(this, message));
    }
}
