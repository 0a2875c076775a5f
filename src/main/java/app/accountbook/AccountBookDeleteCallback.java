/*
 * Carries the result of a delete request back to the UI thread. On success the raw response and
 * the row position go to the delete runnable; on failure the message goes to the shared error
 * runnable.
 */
package app.accountbook;

import android.app.Activity;

import app.api.ApiCallback;

public class AccountBookDeleteCallback implements  ApiCallback<String> {

    public final AccountBookFragment fragment;
    public final int position;

    public AccountBookDeleteCallback(
            AccountBookFragment fragment,
            int position) {
        this.fragment = fragment;
        this.position = position;
    }

    /**
     * The cast holds because the fragment sets context to its hosting activity in initViews.
     * Network callbacks must hop to the UI thread before touching views.
     */
    @Override
    public void onSuccess(String responseBody) {
        ((Activity) this.fragment.context).runOnUiThread(
                new AccountBookDeleteRunnable(this, responseBody));
    }

    @Override
    public void onFailure(String errorNo, String message) {
        ((Activity) this.fragment.context).runOnUiThread(
                new AccountBookErrorRunnable(this.fragment, message));
    }

}
