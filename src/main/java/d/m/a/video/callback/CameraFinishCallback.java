package d.m.a.video.callback;

import com.zentavio.mobile.page.video.VideoCameraActivity;

import d.e.a.a.b_2;

public class CameraFinishCallback implements b_2 {
    public final VideoCameraActivity activity;

    public CameraFinishCallback(VideoCameraActivity activity) {
        this.activity = activity;
    }

    /**
     * Closes the camera screen without setting any result here.
     */
    @Override
    public void a() {
        activity.finish();
    }
}
