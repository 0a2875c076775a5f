/*
 * Receives a page of chat history. Success is parsed by MessageListLoadTask, and failure shows a
 * network toast through NetworkErrorToastTask, both on the chat screen's UI thread.
 */
package app.message;

import com.zentavio.mobile.page.message.ChatActivity;

import app.api.ApiCallback;

public class MessageListCallback implements ApiCallback<String> {
    public final ChatActivity activity;

    public MessageListCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        activity.runOnUiThread(new MessageListLoadTask(this,
          data));
    }

    @Override
    public void onFailure(String error, String msg) {
        activity.runOnUiThread(new NetworkErrorToastTask(this));
    }
}
