/*
 * Reports a failed sort request on the note screen: it shows the message as a toast, using the
 * activity reached through the callback, and then ends that activity's pull-to-refresh.
 */
package note.create;

import app.util.ToastUtil;

public class NoteSortErrorTask implements Runnable {
    public final NoteSortCallback callback;
    public final String message;
    
    public NoteSortErrorTask(NoteSortCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        // Posted through runOnUiThread: the toast and onRefreshComplete run on the UI thread.
        ToastUtil.showToast(callback.activity.context, message);
        callback.activity.listView.onRefreshComplete();
    }
}
