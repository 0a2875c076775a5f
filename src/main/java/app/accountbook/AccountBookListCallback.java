/*
 * Moves the result of a record-list request onto the UI thread. Success goes to the list runnable
 * and failure goes to the shared error runnable.
 */
package app.accountbook;

import android.app.Activity;

import app.api.ApiCallback;

public class AccountBookListCallback implements ApiCallback<String> {

    public final AccountBookFragment fragment;

    public AccountBookListCallback(AccountBookFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The cast relies on context being the activity set in the fragment's initViews.
     */
    @Override
    public void onSuccess(String responseBody) {
        ((Activity) fragment.context).runOnUiThread(
                new AccountBookListRunnable(this, responseBody)
        );
    }

    @Override
    public void onFailure(String errorNo, String message) {
        ((Activity) fragment.context).runOnUiThread(
                new AccountBookErrorRunnable(fragment, message));
    }

}
