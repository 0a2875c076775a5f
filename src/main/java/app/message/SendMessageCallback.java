/*
 * Tracks one outgoing message. It keeps the MessageContent being sent so the result tasks can
 * refer to it by send_time. A server reply is routed to SendResultTask and a failure to
 * SendFailureTask, both on the UI thread.
 */
package app.message;

import com.zentavio.mobile.domain.MessageContent;
import com.zentavio.mobile.page.message.ChatActivity;

import app.api.ApiCallback;

public class SendMessageCallback implements ApiCallback<String> {
    public final ChatActivity activity;
    public final MessageContent content;

    public SendMessageCallback(ChatActivity activity, MessageContent content) {
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void onSuccess(String data) {
        activity.runOnUiThread(new SendResultTask(this,
          data));
    }

    @Override
    public void onFailure(String error, String msg) {
        activity.runOnUiThread(new SendFailureTask(this));
    }
}
