/*
 * Lets the user pick a clip of a video. loadVideo reads the length in milliseconds, sizes both
 * seek bars to it and starts playback. Each user drag on either bar is then clamped in
 * onProgressChanged, so the clip stays inside the video and between MIN_MS and MAX_MS long. The
 * bars' progress values are the clip's start and end in milliseconds; showRange shows them as
 * seconds and onClick hands them to the listener, which setOnTrimVideoListener must set before a
 * button is pressed.
 */
package com.zentavio.mobile.view.video;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.zentavio.mobile.R;

import app.listener.OnTrimVideoListener;
import app.util.VideoInfoReader;

/**
 * 视频裁剪：预览，拖动起点、终点选出 3～60 秒的片段，确定后把起止时间（毫秒）交给监听
 */
public class VideoTrimmerView extends LinearLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    public static final int MIN_MS = 3 * 1000;
    public static final int MAX_MS = 60 * 1000;

    public VideoView videoView;
    public SeekBar startBar, endBar;
    public TextView rangeView;
    public OnTrimVideoListener listener;
    public int duration;

    public VideoTrimmerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_video_trimmer, this);
        videoView = (VideoView) findViewById(R.id.video_view);
        startBar = (SeekBar) findViewById(R.id.sb_start);
        endBar = (SeekBar) findViewById(R.id.sb_end);
        rangeView = (TextView) findViewById(R.id.tv_range);
        startBar.setOnSeekBarChangeListener(this);
        endBar.setOnSeekBarChangeListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
    }

    public void setOnTrimVideoListener(OnTrimVideoListener listener) {
        this.listener = listener;
    }

    /*读取时长，默认选取开头的 60 秒*/
    public void loadVideo(Uri uri) {
        VideoInfoReader reader = new VideoInfoReader(uri.getPath());
        // The return value of getDuration() is not used; the length is read from durationMs after
        // the call, and only then is the reader released.
        reader.getDuration();
        duration = (int) reader.durationMs;
        reader.release();
        // setMax comes before setProgress because a SeekBar clamps progress to its current max,
        // which would otherwise cut the default end of up to 60000.
        startBar.setMax(duration);
        endBar.setMax(duration);
        startBar.setProgress(0);
        endBar.setProgress(Math.min(duration, MAX_MS));
        showRange();
        videoView.setVideoURI(uri);
        videoView.start();
    }

    private void showRange() {
        rangeView.setText(getContext().getString(R.string.video_trim_range,
                startBar.getProgress() / 1000f, endBar.getProgress() / 1000f));
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // Each setProgress below re-enters this method with fromUser false; returning here stops
        // that recursion and also ignores the updates made by loadVideo.
        if (!fromUser) {
            return;
        }
        if (bar == startBar) {
            // Start stays at least MIN_MS before the end of the video, and the end is pulled to
            // between 3 and 60 s after it. For example, with a 90000 ms video and the end at
            // 60000, dragging start to 70000 moves the end to 73000.
            int start = Math.max(0, Math.min(progress, duration - MIN_MS));
            startBar.setProgress(start);
            endBar.setProgress(Math.max(start + MIN_MS, Math.min(endBar.getProgress(), start + MAX_MS)));
            videoView.seekTo(start);
        } else {
            // The end follows the mirror rule: with a 90000 ms video and start at 0, dragging the
            // end to 80000 pushes start to 20000.
            int end = Math.min(duration, Math.max(progress, MIN_MS));
            endBar.setProgress(end);
            startBar.setProgress(Math.max(end - MAX_MS, Math.min(startBar.getProgress(), end - MIN_MS)));
        }
        showRange();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onClick(View v) {
        videoView.pause();
        if (v.getId() == R.id.btn_cancel) {
            listener.onCancel();
        } else {
            listener.onTrim(startBar.getProgress(), endBar.getProgress());
        }
    }
}
