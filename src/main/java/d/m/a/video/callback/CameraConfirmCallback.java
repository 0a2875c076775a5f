/*
 * Click listener for the camera library that only shows a short toast over the camera activity.
 */
package d.m.a.video.callback;

import android.widget.Toast;

import com.zentavio.mobile.page.video.VideoCameraActivity;

import com.cjt2325.cameralibrary.listener.ClickListener;

public class CameraConfirmCallback implements ClickListener {
    public final VideoCameraActivity activity;

    public CameraConfirmCallback(VideoCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        Toast.makeText(activity, "Right", Toast.LENGTH_SHORT).show();
    }
}
