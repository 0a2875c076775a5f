/*
 * When sending fails, calls markMessageSent with the send_time of the message that was being sent.
 */
package app.message;

import com.zentavio.mobile.page.message.ChatActivity;

public class SendFailureTask implements Runnable {
    public final SendMessageCallback owner;

    public SendFailureTask(SendMessageCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ChatActivity.markMessageSent(owner.activity, owner.content.getSend_time());
    }
}
