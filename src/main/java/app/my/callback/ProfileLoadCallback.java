package app.my.callback;

import app.api.ApiCallback;

import com.zentavio.mobile.page.my.ProfileActivity;

/** Callback for profile load API. */
public class ProfileLoadCallback implements ApiCallback<String> {
    public final ProfileActivity activity;

    public ProfileLoadCallback(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        // Both outcomes go through runOnUiThread; the failure task also calls refreshView.onRefreshComplete().
        activity.runOnUiThread(new ProfileLoadTask(this, response));
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new ProfileLoadFailureToast(this, message));
    }
}
