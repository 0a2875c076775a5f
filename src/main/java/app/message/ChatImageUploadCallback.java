package app.message;

import com.zentavio.mobile.page.message.ChatActivity;

import app.api.ApiCallback;

/**
 * First step of an image send. Success hands the upload token to ChatImageUploadTask and failure
 * shows msg, both on the UI thread.
 */
public class ChatImageUploadCallback implements ApiCallback<String> {
    public final ChatActivity activity;
    public final String filePath;
    public final String key;

    public ChatImageUploadCallback(ChatActivity activity, String filePath, String key) {
        this.activity = activity;
        this.filePath = filePath;
        this.key = key;
    }

    @Override
    public void onSuccess(String token) {
        activity.runOnUiThread(new ChatImageUploadTask(this, token));
    }

    @Override
    public void onFailure(String error, String msg) {
        activity.runOnUiThread(new UploadErrorTask(this, msg));
    }
}
