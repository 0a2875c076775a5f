/*
 * Receives the last-read response for a chat. Success goes to LastReadTask on the UI thread, and
 * failure posts a one-second delayed retry through DelayedRefreshPoster, so polling continues
 * either way.
 */
package app.message;

import com.zentavio.mobile.page.message.ChatActivity;

import app.api.ApiCallback;

public class LastReadCallback implements ApiCallback<String> {
    public final ChatActivity activity;

    public LastReadCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        activity.runOnUiThread(new LastReadTask(this,
          data));
    }

    @Override
    public void onFailure(String error, String msg) {
        activity.runOnUiThread(new DelayedRefreshPoster(this));
    }
}
