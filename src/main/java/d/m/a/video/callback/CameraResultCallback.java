/*
 * Handles camera-library results. A photo is only saved, while a recorded video gets its bitmap
 * saved, is checked to open as a video, and is returned to the caller as two intent extras.
 */
package d.m.a.video.callback;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;

import app.util.VideoInfoReader;

import com.zentavio.mobile.page.video.VideoCameraActivity;

import com.cjt2325.cameralibrary.util.FileUtil;

public class CameraResultCallback implements com.cjt2325.cameralibrary.listener.JCameraListener {
    public final VideoCameraActivity activity;

    public CameraResultCallback(VideoCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void captureSuccess(Bitmap bitmap) {
        // The saved path is not used, so a photo capture leaves the activity open with no result.
        FileUtil.saveBitmap("small_video", bitmap);
    }

    @Override
    public void recordSuccess(String fullPath, Bitmap bitmap) {
        String imageUrl = FileUtil.saveBitmap("small_video", bitmap);
        Log.e(VideoCameraActivity.getTag(), "bitmap = " + bitmap.getWidth());

        // throws if the recorded file is missing
        new VideoInfoReader(fullPath).release();

        // Reaching this point means the reader opened and released without throwing, so an
        // unreadable recording never produces a RESULT_OK reply.
        Intent intent = new Intent();
        intent.putExtra("video_url", fullPath);
        intent.putExtra("image_url", imageUrl);
        // The result is set before finish so the caller receives both URLs.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
