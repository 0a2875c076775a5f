/*
 * Forwards a successful room load to LiveRoomSuccessTask and a failure to LiveRoomErrorTask
 * through runOnUiThread, so both touch the activity's views on the UI thread.
 */
package app.message;

import app.api.ApiCallback;

public class LiveRoomCallback implements ApiCallback<String> {
    public final LiveRoomActivity activity;

    public LiveRoomCallback(LiveRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        this.activity.runOnUiThread(new LiveRoomSuccessTask(this, result));
    }

    @Override
    public void onFailure(String error, String msg) {
        this.activity.runOnUiThread(new LiveRoomErrorTask(this));
    }
}
