/*
 * Receives the blacklist-remove request result and hands a success response to BlacklistRemoveTask
 * on the profile activity's UI thread. A failure is ignored, and no message appears.
 */
package app.my.callback;

import app.api.ApiCallback;

import com.zentavio.mobile.page.my.ProfileActivity;

/** Callback for blacklist remove API. */
public class BlacklistRemoveCallback implements ApiCallback<String> {
    public final ProfileActivity activity;

    public BlacklistRemoveCallback(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        activity.runOnUiThread(new BlacklistRemoveTask(this, response));
    }

    @Override
    public void onFailure(String code, String message) {
    }
}
