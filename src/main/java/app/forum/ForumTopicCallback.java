/*
 * Moves the result of a topic-list request onto the UI thread. Success goes to the load runnable
 * and failure goes to the error runnable.
 */
package app.forum;

import android.app.Activity;

import app.api.ApiCallback;

public class ForumTopicCallback implements ApiCallback<String> {

    public final ForumTopicListFragment fragment;

    public ForumTopicCallback(ForumTopicListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String responseBody) {
        ((Activity) fragment.context).runOnUiThread(
                new ForumTopicLoadRunnable(this, responseBody));
    }

    @Override
    public void onFailure(String errorNo, String message) {
        ((Activity) fragment.context).runOnUiThread(
                new ForumTopicErrorRunnable(this, message));
    }

}
