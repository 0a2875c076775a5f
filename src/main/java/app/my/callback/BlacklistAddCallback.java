/*
 * Receives the blacklist-add request result and hands a success response to BlacklistAddTask on
 * the profile activity's UI thread. A failure is ignored, and no message appears.
 */
package app.my.callback;

import app.api.ApiCallback;

import com.zentavio.mobile.page.my.ProfileActivity;

/** Callback for blacklist add API. */
public class BlacklistAddCallback implements ApiCallback<String> {
    public final ProfileActivity activity;

    public BlacklistAddCallback(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        activity.runOnUiThread(new BlacklistAddTask(this, response));
    }

    @Override
    public void onFailure(String code, String message) {
    }
}
