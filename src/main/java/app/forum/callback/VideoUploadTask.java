/*
 * Uploads one media file after PublishUploadCallback succeeds. It builds a storage key from the
 * time, a random number, the user's uid and the file extension. It then hands the file to the
 * shared UploadManager with VideoUploadResultListener as the completion handler.
 */
package app.forum.callback;

import java.util.Random;

import com.qiniu.android.storage.UploadManager;

public class VideoUploadTask implements Runnable {
    public final PublishUploadCallback owner;
    public final String path;

    public VideoUploadTask(PublishUploadCallback owner, String data) {
        this.owner = owner;
        path = data;
    }

    @Override
    public void run() {
        // The UploadManager is created on first use and kept on the activity, so the video and
        // thumbnail uploads share it.
        if (owner.activity.fileUploader == null) {
            owner.activity.fileUploader = new UploadManager();
        }
        Random r = new Random();
        int num = r.nextInt(10000);
        // The extension is the text after the last dot; a path with no dot uses the whole path.
        String[] nameArr = owner.path.split("\\.");
        String fileName = System.currentTimeMillis() + "_" + num + "." + nameArr[nameArr.length - 1];
        String folder = "video/forum/";
        if (!owner.isVideo) {
            folder = "videoThumb/forum/";
        }
        // For example, uid 1234567 gives folder/123/12345/ before the file name.
        String filePath = folder + (owner.activity.currentUser.getUid() / 10000) + "/" +
                (owner.activity.currentUser.getUid() / 100) + "/" + fileName;
        // upload file
        owner.activity.fileUploader.put(owner.path, filePath, path, new VideoUploadResultListener(this, filePath), null);
    }
}
