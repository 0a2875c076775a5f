/*
 * Runs on the UI thread after a failed bind request and only hides the settings screen's progress
 * indicator.
 */
package app.setting.handlers;

public class BindFailureTask implements Runnable {

    public final BindCallback callback;

    public BindFailureTask(BindCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.hideProgress();
    }
}
