/*
 * Lets the user choose a time range of a video and returns the trimmed file, with a thumbnail, to
 * the caller. initViews reads the duration, size and path extras and finds the VideoTrimmerView.
 * setupTrimmer then registers this activity as the view's listener and loads the video; it skips
 * both if the view is missing. onTrim shows progress and runs a TrimTask on an io thread, observed
 * on the main thread by a TrimCallback. The static accessors let outside code reach
 * finishWithResult and computeScaledSize. onCancel finishes without setting a result.
 */
package com.zentavio.mobile.page.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.zentavio.mobile.R;
import com.zentavio.mobile.view.video.VideoTrimmerView;

import app.listener.OnTrimVideoListener;
import app.page.BaseActivity;
import d.m.a.video.callback.TrimCallback;
import d.m.a.video.callback.TrimTask;
import app.util.FileUtils;
import app.util.VideoInfoReader;

import io.reactivex.Observable;

public class VideoTrimmerActivity extends BaseActivity implements OnTrimVideoListener {

    public static final String TAG = VideoTrimmerActivity.class.getSimpleName();

    public Context context;

    public VideoTrimmerView trimmerView;

    public String videoPath;

    public long videoDuration;

    public int videoSize;

    public int scaledWidth;

    public int scaledHeight;

    // Accessors used by the trim task and its callback.
    public static void finishActivityWithResult(VideoTrimmerActivity activity, String path) {
        activity.finishWithResult(path);
    }

    public static void computeScaledSizeOf(VideoTrimmerActivity activity, String path) {
        activity.computeScaledSize(path);
    }

    public static String getTag() {
        return TAG;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_trim);
        initViews();
        setupTrimmer();
    }

    private void initViews() {
        context = this;
        // The defaults of 10000 ms and 1000000 bytes apply when the caller leaves these extras
        // out.
        videoDuration = getIntent().getLongExtra("video_duration", 10 * 1000);
        videoSize = getIntent().getIntExtra("video_size", 1 * 1000 * 1000);
        videoPath = getIntent().getStringExtra("video_path");
        trimmerView = (VideoTrimmerView) findViewById(R.id.trimmer_view);
    }

    private void setupTrimmer() {
        if (trimmerView != null) {
            trimmerView.setOnTrimVideoListener(this);
            // The plain path string is turned into a Uri for the trimmer view.
            trimmerView.loadVideo(Uri.parse(videoPath));
        }
    }

    // Limits the longer side of the video to 1280 while keeping the aspect ratio.
    private void computeScaledSize(final String inputPath) {
        VideoInfoReader retriever = new VideoInfoReader(inputPath);
        scaledHeight = retriever.getHeight();
        scaledWidth = retriever.getWidth();
        // Worked: 2560x1440 becomes 1280x720 (1280*1440/2560), 1440x2560 becomes 720x1280, and
        // 720x1280 stays unchanged because its longer side is not above 1280. Square frames use
        // the width branch.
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
    public void onCancel() {
        // No result is set, so the caller receives RESULT_CANCELED and ignores it.
        finish();
    }

    @Override
    public void onTrim(long startMs, long endMs) {
        // Progress is shown before the task starts, while startMs and endMs are passed through as
        // given by the view.
        showProgress("视频处理中..");
        trimVideo(videoPath, startMs, endMs);
    }

    private void trimVideo(final String inputPath, final long startMs, final long endMs) {
        // Trimming runs on the RxJava io scheduler, and its results are delivered on the Android
        // main thread to the callback.
        Observable.create(new TrimTask(this, inputPath, startMs, endMs)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new TrimCallback(this));
    }

    private void finishWithResult(final String path) {
        // Takes a frame from the output video and saves it as the thumbnail. The bitmap is
        // recycled after saving, and the reader is released before the result intent is built.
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
