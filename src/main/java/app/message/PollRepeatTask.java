/*
 * Delayed step of the failure path that starts the next poll through
 * LiveRoomActivity.startPolling.
 */
package app.message;

public class PollRepeatTask implements Runnable {
    public final PollScheduleTask poll;

    public PollRepeatTask(PollScheduleTask poll) {
        this.poll = poll;
    }

    @Override
    public void run() {
        LiveRoomActivity.startPolling(poll.owner.activity);
    }
}
