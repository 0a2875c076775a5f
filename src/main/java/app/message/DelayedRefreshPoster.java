/*
 * Waits one second after a failed last-read request, then retries via ChatRefreshTask; the Handler
 * binds to the UI thread that runs this.
 */
package app.message;

import android.os.Handler;

public class DelayedRefreshPoster implements Runnable {
    public final LastReadCallback owner;

    public DelayedRefreshPoster(LastReadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        new Handler().postDelayed(new ChatRefreshTask(this), 1000);
    }
}
