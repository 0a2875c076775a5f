/*
 * Runs three seconds after each LastReadTask and asks the chat screen to mark messages read again,
 * which keeps the poll going.
 */
package app.message;

import com.zentavio.mobile.page.message.ChatActivity;

public class DelayedRefreshTask implements Runnable {
    public final LastReadTask owner;

    public DelayedRefreshTask(LastReadTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ChatActivity.markMessagesRead(owner.owner.activity);
    }
}
