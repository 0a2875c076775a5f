/*
 * Delayed step of the success path that starts the next poll through
 * LiveRoomActivity.startPolling.
 */
package app.message;

public class MessagePollTask implements Runnable {
    public final MessagePollSuccessTask poller;

    public MessagePollTask(MessagePollSuccessTask poller) {
        this.poller = poller;
    }

    @Override
    public void run() {
        LiveRoomActivity.startPolling(poller.owner.activity);
    }
}
