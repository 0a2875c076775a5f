/*
 * Runs on the UI thread after a failed index-list request, showing the message from the API layer
 * as a toast and ending the scroll view's refresh spinner.
 */
package app.forum;

import app.util.ToastUtil;

public class HomeLoadFailureTask implements Runnable {

    public final HomeResponseCallback callback;
    public final String message;

    public HomeLoadFailureTask(HomeResponseCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(callback.noteFragment.getActivity(), message);
        callback.noteFragment.scrollView.onRefreshComplete();
    }
}
