package app.message;

import com.zentavio.mobile.page.message.ChatActivity;

import com.qiniu.android.storage.UploadManager;

public class AvatarUploadTask implements Runnable {
    public final String text;
    public final AvatarUploadCallback owner;

    public AvatarUploadTask(AvatarUploadCallback owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void run() {
        ChatActivity activity = owner.activity;
        // The picker is created on the first upload and kept on the activity for later ones.
        if (activity.picker == null) {
            activity.picker = new UploadManager();
        }
        // Passes along the response text of the first request together with uid and path.
        owner.activity.picker.put(owner.uid, owner.avatarPath,
          text, new AvatarUploadResultListener(this), null);
    }
}
