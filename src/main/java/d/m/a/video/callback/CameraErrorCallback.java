package d.m.a.video.callback;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.zentavio.mobile.page.video.VideoCameraActivity;

import d.e.a.a.c_2;

public class CameraErrorCallback implements c_2 {
    public final VideoCameraActivity activity;

    public CameraErrorCallback(VideoCameraActivity activity) {
        this.activity = activity;
    }

    /**
     * Closes the camera screen with result code 103 and an empty intent.
     */
    @Override
    public void a() {
        Log.d("CAM","camera error");
        Intent intent = new Intent();
        activity.setResult(103, intent);
        activity.finish();
    }

    /**
     * Shows a toast, then requests the audio permission.
     */
    @Override
    public void b() {
        Toast.makeText(activity, "录制需要声音权限", Toast.LENGTH_SHORT).show();
        VideoCameraActivity.requestAudioPermission(activity);
    }
}
