/*
 * Runs on the UI thread after an account book request fails. It toasts the message on the
 * fragment's context, then ends the scroll view's refresh so the pull indicator stops.
 */
package app.accountbook;

import app.util.ToastUtil;

/** Shows a failed account book request's message on the UI thread and stops the pull view. */
public class AccountBookErrorRunnable implements Runnable {

    public final AccountBookFragment fragment;
    public final String message;

    public AccountBookErrorRunnable(AccountBookFragment fragment, String message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(fragment.context, message);
        fragment.scrollView.onRefreshComplete();
    }

}
