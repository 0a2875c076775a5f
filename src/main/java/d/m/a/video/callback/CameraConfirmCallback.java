package d.m.a.video.callback;

import android.widget.Toast;

import com.zentavio.mobile.page.video.VideoCameraActivity;

import d.e.a.a.b_2;

public class CameraConfirmCallback implements b_2 {
    public final VideoCameraActivity activity;

    public CameraConfirmCallback(VideoCameraActivity activity) {
        this.activity = activity;
    }

    /**
     * Only shows a toast. It neither sets a result nor closes the screen.
     */
    @Override
    public void a() {
        Toast.makeText(activity, "Right", Toast.LENGTH_SHORT).show();
    }
}
