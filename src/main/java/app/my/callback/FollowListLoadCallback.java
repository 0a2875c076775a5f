/*
 * Relays the follow-list request result to the UI thread of FollowListActivity. A success response
 * goes to FollowLoadTask and a failure's message goes to FollowErrorTask; the failure code
 * argument is not passed on.
 */
package app.my.callback;

import app.api.ApiCallback;

import com.zentavio.mobile.page.my.FollowListActivity;

/** Request callback for the follow list screen. */
public class FollowListLoadCallback implements ApiCallback<String> {
    public final FollowListActivity activity;

    public FollowListLoadCallback(FollowListActivity activity) { this.activity = activity; }

    @Override
    public void onSuccess(String response) {
        activity.runOnUiThread(new FollowLoadTask(this, response));
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new FollowErrorTask(this, message));
    }
}
