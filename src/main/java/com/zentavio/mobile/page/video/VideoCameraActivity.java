/*
 * Hosts a JCameraView for recording video and sends its error, capture result, left-button and
 * right-button events to four callback objects, each holding this activity. requestAudioPermission
 * is a static entry those objects can use to ask for microphone access under
 * PermissionChecker.REQUEST_RECORD_AUDIO.
 */
package com.zentavio.mobile.page.video;

import android.Manifest;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import com.cjt2325.cameralibrary.JCameraView;
import com.zentavio.mobile.R;

import app.page.BaseActivity;
import app.util.PermissionChecker;
import d.m.a.video.callback.CameraConfirmCallback;
import d.m.a.video.callback.CameraErrorCallback;
import d.m.a.video.callback.CameraFinishCallback;
import d.m.a.video.callback.CameraResultCallback;

/**
 * 拍摄视频：录制完成后返回 video_url（视频）与 image_url（首帧）；相机出错时以 103 返回
 */
public class VideoCameraActivity extends BaseActivity {

    public static final String TAG = VideoCameraActivity.class.getSimpleName();

    /**
     * Public so the callback objects holding this activity can reach the camera view.
     */
    public JCameraView cameraView;

    public static String getTag() {
        return TAG;
    }

    public static void requestAudioPermission(VideoCameraActivity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, PermissionChecker.REQUEST_RECORD_AUDIO);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_camera);
        cameraView = (JCameraView) findViewById(R.id.jcameraview);
        cameraView.setErrorLisenter(new CameraErrorCallback(this));
        cameraView.setJCameraLisenter(new CameraResultCallback(this));
        cameraView.setLeftClickListener(new CameraFinishCallback(this));
        cameraView.setRightClickListener(new CameraConfirmCallback(this));
    }
}
