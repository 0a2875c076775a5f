package app.message;

import com.zentavio.mobile.page.message.ChatActivity;

import app.api.ApiCallback;

/**
 * First step of an image send. Success hands the response text to AvatarUploadTask and failure
 * shows msg, both on the UI thread.
 */
public class AvatarUploadCallback implements ApiCallback<String> {
    public final ChatActivity activity;
    public final String uid;
    public final String avatarPath;

    public AvatarUploadCallback(ChatActivity activity, String uid, String avatarPath) {
        this.activity = activity;
        this.uid = uid;
        this.avatarPath = avatarPath;
    }

    @Override
    public void onSuccess(String text) {
        activity.runOnUiThread(new AvatarUploadTask(this, text));
    }

    @Override
    public void onFailure(String error, String msg) {
        activity.runOnUiThread(new UploadErrorTask(this, msg));
    }
}
