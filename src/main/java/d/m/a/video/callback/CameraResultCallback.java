package d.m.a.video.callback;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;

import app.util.VideoInfoReader;

import com.zentavio.mobile.page.video.VideoCameraActivity;

import d.e.a.c.g_2;

public class CameraResultCallback implements d.e.a.a.d_2 {
    public final VideoCameraActivity activity;

    public CameraResultCallback(VideoCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Bitmap bitmap) {
        // Stores the thumbnail only. No result is set and the screen stays open.
        g_2.a("small_video", bitmap);
    }

    @Override
    public void a(String fullPath, Bitmap bitmap) {
        // The returned value is sent back as image_url.
        String imageUrl = g_2.a("small_video", bitmap);
        // bitmap must be non-null here.
        Log.e(VideoCameraActivity.getTag(), "bitmap = " + bitmap.getWidth());

        // throws if the recorded file is missing
        new VideoInfoReader(fullPath);

        Intent intent = new Intent();
        intent.putExtra("video_url", fullPath);
        intent.putExtra("image_url", imageUrl);
        // -1 is RESULT_OK. The result is set before finish so the caller receives both URLs.
        activity.setResult(-1, intent);
        activity.finish();
    }
}
