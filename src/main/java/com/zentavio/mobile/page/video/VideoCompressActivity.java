/*
 * Previews a chosen video and returns it to the caller, either compressed or unchanged, as a
 * result holding the video path and a saved thumbnail. loadVideoInfo reads the path, size and
 * duration extras, binds the views and starts playback. initPlayer then attaches a media
 * controller, so it must run second because it uses videoView. The sure button either finishes at
 * once or shows progress and runs a CompressTask on an io thread, observed on the main thread by a
 * CompressCallback. The static accessors let outside code reach finishWithResult and
 * computeScaledSize, which writes scaledWidth and scaledHeight. The cut button hands the same
 * video to VideoTrimmerActivity and passes its result back up.
 */
package com.zentavio.mobile.page.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.pili.pldroid.player.widget.PLVideoView;
import com.zentavio.mobile.R;

import app.page.BaseActivity;
import d.m.a.video.callback.CompressCallback;
import d.m.a.video.callback.CompressTask;
import app.mobile.core.player.PlayerMediaController;
import app.util.FileUtils;
import app.util.ToastUtil;
import app.util.VideoInfoReader;

import io.reactivex.Observable;

public class VideoCompressActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = VideoCompressActivity.class.getSimpleName();

    /**
     * Holds the same value as VideoAlbumActivity's request code; in this activity it tags only the
     * trimming request.
     */
    public static final int TRIM_REQUEST_CODE = 1103;

    public Context context;

    public String videoPath;

    public long videoDuration;

    public int videoSize;

    public int scaledWidth;

    public int scaledHeight;

    public PLVideoView videoView;

    public PlayerMediaController mediaController;

    public TextView sureButton;

    public TextView cutButton;

    // Accessors used by the compress task and its callback.
    public static void finishActivityWithResult(VideoCompressActivity activity, String path) {
        activity.finishWithResult(path);
    }

    public static void computeScaledSizeOf(VideoCompressActivity activity, String path) {
        activity.computeScaledSize(path);
    }

    public static String getTag() {
        return TAG;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_compress);
        loadVideoInfo();
        initPlayer();
        ToastUtil.setStatusBarColor(this, "#000000", false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the controller popup as well as pausing playback; onResume only restarts playback
        // and does not reopen the popup.
        mediaController.getPopupWindow().dismiss();
        videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoView.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        videoView.stopPlayback();
    }

    private void initPlayer() {
        mediaController = new PlayerMediaController(this);
        videoView.setMediaController(mediaController);
    }

    private void loadVideoInfo() {
        context = this;
        videoPath = getIntent().getStringExtra("video_path");
        // The defaults of 10000 ms and 1000000 bytes apply when the extras are absent; with both
        // defaults the check in onClick computes 100, so no compression happens.
        videoDuration = getIntent().getLongExtra("video_duration", 10 * 1000);
        videoSize = getIntent().getIntExtra("video_size", 1 * 1000 * 1000);
        sureButton = (TextView) findViewById(R.id.btn_sure);
        cutButton = (TextView) findViewById(R.id.btn_cut);
        videoView = (PLVideoView) findViewById(R.id.PLVideoView);
        videoView.setVideoPath(videoPath);
        videoView.start();

        sureButton.setOnClickListener(this);
        cutButton.setOnClickListener(this);

        // Here the reader is used only to log width, height and rotation, and is released right
        // away.
        VideoInfoReader retriever = new VideoInfoReader(videoPath);
        Log.e("ExtractVideoInfo", "width = " + retriever.getWidth() + " height = "
                + retriever.getHeight() + " rotation = " + retriever.getRotation());
        retriever.release();
    }

    // Limits the longer side of the video to 1280 while keeping the aspect ratio.
    private void computeScaledSize(final String inputPath) {
        VideoInfoReader retriever = new VideoInfoReader(inputPath);
        scaledHeight = retriever.getHeight();
        scaledWidth = retriever.getWidth();
        // Worked: 1920x1080 takes the else branch and becomes 1280x720 (1280*1080/1920). 1080x1920
        // becomes 720x1280, and 1000x800 stays unchanged. Square frames use the width branch.
        // Multiplying before dividing leaves integer truncation to the final step.
        if (retriever.getHeight() > retriever.getWidth()) {
            if (retriever.getHeight() > 1280) {
                scaledHeight = 1280;
                scaledWidth = 1280 * retriever.getWidth() / retriever.getHeight();
            }
        } else {
            if (retriever.getWidth() > 1280) {
                scaledWidth = 1280;
                scaledHeight = 1280 * retriever.getHeight() / retriever.getWidth();
            }
        }
        retriever.release();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cut: {
                Intent intent = new Intent(this, VideoTrimmerActivity.class);
                intent.putExtra("video_path", videoPath);
                intent.putExtra("video_size", videoSize);
                intent.putExtra("video_duration", videoDuration);
                startActivityForResult(intent, TRIM_REQUEST_CODE);
                break;
            }
            case R.id.btn_sure: {
                // Playback is paused first, whether the video is then compressed or returned as it
                // is.
                videoView.pause();
                // Compress only when the bitrate (bytes per millisecond) is high.
                if (videoSize / videoDuration > 200) {
                    showProgress("视频处理中..");
                    compressVideo(videoPath);
                } else {
                    finishWithResult(videoPath);
                }
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the trimmer's video_url and image_url through unchanged, so this activity's
        // caller gets the same result as if it had trimmed directly.
        if (resultCode == RESULT_OK && requestCode == TRIM_REQUEST_CODE) {
            Intent intent = new Intent();
            intent.putExtra("video_url", data.getStringExtra("video_url"));
            intent.putExtra("image_url", data.getStringExtra("image_url"));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void compressVideo(final String inputPath) {
        // The task runs on the RxJava io scheduler, and its results are delivered on the Android
        // main thread to the callback.
        Observable.create(new CompressTask(this, inputPath)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new CompressCallback(this));
    }

    private void finishWithResult(final String path) {
        // Takes a frame from the given video and saves it through FileUtils.saveBitmap. The bitmap
        // is recycled only after the save, then the reader is released. The saved path becomes
        // image_url next to video_url.
        VideoInfoReader retriever = new VideoInfoReader(path);
        Bitmap bitmap = retriever.getFrame();
        String imagePath = FileUtils.saveBitmap(bitmap);
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        retriever.release();
        Intent intent = new Intent();
        intent.putExtra("video_url", path);
        intent.putExtra("image_url", imagePath);
        setResult(RESULT_OK, intent);
        finish();
    }
}
