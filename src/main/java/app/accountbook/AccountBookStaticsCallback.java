/*
 * Moves the result of a statistics request onto the UI thread. Success goes to the statistics
 * runnable and failure goes to the shared error runnable.
 */
package app.accountbook;

import android.app.Activity;

import app.api.ApiCallback;

public class AccountBookStaticsCallback implements ApiCallback<String> {

    public final AccountBookFragment fragment;

    public AccountBookStaticsCallback(AccountBookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String responseBody) {
        ((Activity) fragment.context).runOnUiThread(
                new AccountBookStaticsRunnable(this, responseBody)
        );
    }

    @Override
    public void onFailure(String errorNo, String message) {
        ((Activity) fragment.context).runOnUiThread(
                new AccountBookErrorRunnable(fragment, message));
    }

}
