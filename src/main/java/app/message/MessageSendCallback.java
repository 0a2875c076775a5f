/*
 * Carries the sent MessageLiveRoom along with the activity, so the success task appends that same
 * object. Replies and failures are moved onto the UI thread with runOnUiThread.
 */
package app.message;

import com.zentavio.mobile.domain.MessageLiveRoom;

import app.api.ApiCallback;

public class MessageSendCallback implements ApiCallback<String> {
    public final LiveRoomActivity activity;
    public final MessageLiveRoom room;

    public MessageSendCallback(LiveRoomActivity activity, MessageLiveRoom room) {
        this.activity = activity;
        this.room = room;
    }

    @Override  // app.api.ApiCallback
    public void onSuccess(String result) {
        this.activity.runOnUiThread(new MessageSendSuccessTask(this, result));
    }

    @Override  // app.api.ApiCallback
    public void onFailure(String error, String msg) {
        this.activity.runOnUiThread(new MessageSendErrorTask(this));
    }
}
