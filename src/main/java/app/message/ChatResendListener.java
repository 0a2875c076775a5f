/*
 * Adapter resend hook that passes the tapped message's send time to ChatActivity's static resend
 * routine, together with the activity given at construction.
 */
package app.message;

import com.zentavio.mobile.page.message.ChatActivity;

import app.adapter.ChatMessageAdapter;

public class ChatResendListener implements ChatMessageAdapter.OnResendListener {
    public final ChatActivity activity;

    public ChatResendListener(ChatActivity activity) {
        this.activity = activity;
    }

    /**
     * The failed message is identified only by its send time, not by a server id.
     */
    @Override
    public void onResend(long sendTime) {
        ChatActivity.resendFailedMessage(activity, sendTime);
    }
}
