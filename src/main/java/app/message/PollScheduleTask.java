/*
 * After a failed poll, schedules PollRepeatTask ten seconds later on a Handler for the current UI
 * thread, which keeps the chain alive.
 */
package app.message;

import android.os.Handler;

public class PollScheduleTask implements Runnable {
    public final MessagePollCallback owner;

    public PollScheduleTask(MessagePollCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        new Handler().postDelayed(new PollRepeatTask(this), 10000L);
    }
}
