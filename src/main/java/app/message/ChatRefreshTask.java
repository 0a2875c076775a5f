/*
 * Runs after the one-second delay posted by DelayedRefreshPoster and asks the chat screen, reached
 * through the poster's callback, to mark its messages read again.
 */
package app.message;

import com.zentavio.mobile.page.message.ChatActivity;

public class ChatRefreshTask implements Runnable {
    public final DelayedRefreshPoster owner;

    public ChatRefreshTask(DelayedRefreshPoster owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ChatActivity.markMessagesRead(owner.owner.activity);
    }
}
