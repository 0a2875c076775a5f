/*
 * Closes the camera activity on click without setting a result, so the caller gets Android's
 * default canceled result.
 */
package d.m.a.video.callback;

import com.zentavio.mobile.page.video.VideoCameraActivity;

import com.cjt2325.cameralibrary.listener.ClickListener;

public class CameraFinishCallback implements ClickListener {
    public final VideoCameraActivity activity;

    public CameraFinishCallback(VideoCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.finish();
    }
}
