/*
 * API callback for the profile page's post list. Success passes the raw data to PostListResponse,
 * and failure passes only the message to ProfilePostsError. Both tasks receive this callback so
 * they can reach the activity.
 */
package app.my.callback;

import com.zentavio.mobile.page.my.ProfileActivity;

import app.api.ApiCallback;

/**
 * Both outcomes are handed to the UI thread, because the Runnables touch the activity's views and
 * adapter.
 */
public class ProfilePostsCallback implements ApiCallback<String> {

    public final ProfileActivity activity;

    public ProfilePostsCallback(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        activity.runOnUiThread(new PostListResponse(this, data));
    }

    @Override
    public void onFailure(String response, String message) {
        activity.runOnUiThread(new ProfilePostsError(this, message));
    }
}
