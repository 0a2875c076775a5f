/*
 * Sends a poll reply to MessagePollSuccessTask, which merges the messages, and a failure to
 * PollScheduleTask. Both end by scheduling the next poll ten seconds later.
 */
package app.message;

import app.api.ApiCallback;

public class MessagePollCallback implements ApiCallback<String> {
    public final LiveRoomActivity activity;

    public MessagePollCallback(LiveRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        this.activity.runOnUiThread(new MessagePollSuccessTask(this, result));
    }

    @Override
    public void onFailure(String error, String msg) {
        this.activity.runOnUiThread(new PollScheduleTask(this));
    }
}
