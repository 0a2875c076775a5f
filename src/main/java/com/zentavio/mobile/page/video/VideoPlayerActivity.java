/*
 * Plays a video from a path in a PLVideoView configured from intent extras. onCreate must call
 * initViews first, because the later steps use videoView. Player options, the media controller and
 * the error listener are all applied before start is called. Playback pauses in onPause, restarts
 * in onResume and stops in onDestroy.
 */
package com.zentavio.mobile.page.video;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.widget.PLVideoView;
import com.zentavio.mobile.R;

import app.config.AppConfig;
import app.page.BaseActivity;
import d.m.a.video.callback.PlayerErrorListener;
import app.mobile.core.player.PlayerMediaController;
import app.util.ToastUtil;

public class VideoPlayerActivity extends BaseActivity {

    public static final String TAG = VideoPlayerActivity.class.getSimpleName();

    public Context context;

    /**
     * With these initial values, configurePlayerOptions sets both the cache directory and the
     * start position, and reports the stream as not live.
     */
    public boolean isLive = false;

    public boolean cacheEnabled = true;

    public String videoPath;

    public PLVideoView videoView;

    public PlayerMediaController mediaController;

    /**
     * Built when the activity object is constructed, with this activity passed in; it is attached
     * to the view in initErrorListener.
     */
    public PLOnErrorListener errorListener = new PlayerErrorListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        initViews();
        configurePlayerOptions();
        initMediaController();
        initErrorListener();
        videoView.start();
        ToastUtil.setStatusBarColor(this, "#000000", false);
    }

    @Override
    public void onPause() {
        super.onPause();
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

    private void initMediaController() {
        mediaController = new PlayerMediaController(this);
        videoView.setMediaController(mediaController);
    }

    private void initViews() {
        context = this;
        videoPath = getIntent().getStringExtra("video_path");
        videoView = (PLVideoView) findViewById(R.id.PLVideoView);
        videoView.setVideoPath(videoPath);

        View loadingView = findViewById(R.id.loading_view);
        // Hands the loading view to the player as its buffering indicator.
        videoView.setBufferingIndicator(loadingView);

    }

    private void initErrorListener() {
        videoView.setOnErrorListener(errorListener);
    }

    private void configurePlayerOptions() {
        // The mediaCodec extra defaults to 0 and is passed to the player unchanged.
        int codec = getIntent().getIntExtra("mediaCodec", 0);
        AVOptions avOptions = new AVOptions();
        avOptions.setInteger("timeout", 10 * 1000);
        avOptions.setInteger("mediacodec", codec);
        avOptions.setInteger("live-streaming", isLive ? 1 : 0);
        // Sets level 5 when the disable-log extra is true and 0 otherwise; the extra defaults to
        // false.
        avOptions.setInteger("log-level", getIntent().getBooleanExtra("disable-log", false) ? 5 : 0);

        if (!isLive && cacheEnabled) {
            avOptions.setString("cache-dir", AppConfig.CACHE_DIR);
        }

        // Each data callback option is set only when its extra is true; otherwise the option is
        // left out entirely.
        boolean showVideo = getIntent().getBooleanExtra("video-data-callback", false);
        if (showVideo) {
            avOptions.setInteger("video-data-callback", 1);
        }
        boolean showAudio = getIntent().getBooleanExtra("audio-data-callback", false);
        if (showAudio) {
            avOptions.setInteger("audio-data-callback", 1);
        }
        if (!isLive) {
            // The start-pos extra is read in seconds and scaled to milliseconds, so 15 becomes
            // 15000; it defaults to 0.
            int startPos = getIntent().getIntExtra("start-pos", 0);
            avOptions.setInteger("start-position", startPos * 1000);
        }
        videoView.setAVOptions(avOptions);
    }
}
