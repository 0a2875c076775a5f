/*
 * Runnable that starts a chat image upload. It reads the activity, file path and key from the
 * owning callback, and reports results through a ChatImageUploadResultListener that holds this
 * task.
 */
package app.message;

import com.zentavio.mobile.page.message.ChatActivity;

import com.qiniu.android.storage.UploadManager;

public class ChatImageUploadTask implements Runnable {
    public final String token;
    /**
     * Supplies activity, filePath and key. run reads them when it executes, so they must already
     * be set before the task is run.
     */
    public final ChatImageUploadCallback owner;

    public ChatImageUploadTask(ChatImageUploadCallback owner, String token) {
        this.owner = owner;
        this.token = token;
    }

    @Override
    public void run() {
        ChatActivity activity = owner.activity;
        // The upload manager is created on the first upload and kept on the activity for later ones.
        if (activity.uploadManager == null) {
            activity.uploadManager = new UploadManager();
        }
        // Passes the token of the first request along with the file path and key.
        owner.activity.uploadManager.put(owner.filePath, owner.key,
          token, new ChatImageUploadResultListener(this), null);
    }
}
