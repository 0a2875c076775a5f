/*
 * Camera-library error listener. A camera failure closes the activity with result code 103, and a
 * missing audio permission shows a toast and requests the permission again.
 */
package d.m.a.video.callback;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.zentavio.mobile.page.video.VideoCameraActivity;

import com.cjt2325.cameralibrary.listener.ErrorListener;

public class CameraErrorCallback implements ErrorListener {
    public final VideoCameraActivity activity;

    public CameraErrorCallback(VideoCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
        Log.d("CAM","camera error");
        Intent intent = new Intent();
        // The intent carries no extras, so only the code tells the caller what happened.
        activity.setResult(103, intent);
        activity.finish();
    }

    @Override
    public void AudioPermissionError() {
        Toast.makeText(activity, "录制需要声音权限", Toast.LENGTH_SHORT).show();
        VideoCameraActivity.requestAudioPermission(activity);
    }
}
