/*
 * Receives the peer's profile for the chat screen. Success is parsed by UserInfoLoadTask, and
 * failure goes to UserInfoErrorTask, which closes the screen; both run on the UI thread.
 */
package app.message;

import com.zentavio.mobile.page.message.ChatActivity;

import app.api.ApiCallback;

public class UserInfoCallback implements ApiCallback<String> {
    public final ChatActivity activity;

    public UserInfoCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        activity.runOnUiThread(new UserInfoLoadTask(this,
          data));
    }

    @Override
    public void onFailure(String error, String msg) {
        activity.runOnUiThread(new UserInfoErrorTask(this));
    }
}
