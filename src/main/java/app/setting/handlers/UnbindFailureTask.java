/*
 * Runs on the UI thread after a failed unbind request and only hides the settings screen's
 * progress indicator.
 */
package app.setting.handlers;

public class UnbindFailureTask implements Runnable {

    public final UnbindCallback callback;

    public UnbindFailureTask(UnbindCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.hideProgress();
    }
}
