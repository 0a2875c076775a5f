/*
 * Receives the follow-list API reply and runs the success or failure task on the UI thread,
 * because both tasks update views. The fragment's context must be an Activity for these casts to
 * work.
 */
package app.forum;

import android.app.Activity;

import app.api.ApiCallback;

public class FollowResponseCallback implements ApiCallback<String> {

    public final FollowFragment fragment;

    public FollowResponseCallback(FollowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
	public void onSuccess(String json) {
        ((Activity) fragment.context).runOnUiThread(new FollowLoadSuccessTask(
                this, json));
    }

    @Override
	public void onFailure(String code, String msg) {
        ((Activity) fragment.context)
                .runOnUiThread(new FollowLoadFailureTask(this, msg));
    }
}
