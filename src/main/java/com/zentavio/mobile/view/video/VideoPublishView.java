/*
 * Shows a chosen video's cover on a publish screen and turns taps into callbacks: the constructor
 * inflates view_video_publish into this frame and routes clicks on the cover and on the delete
 * label to onClick, which calls onDelete for the delete label and onPlay for anything else.
 * setVideo has to run before any tap, since it supplies the listener that onClick calls.
 */
package com.zentavio.mobile.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zentavio.mobile.R;

/**
 * 发布页（动态、记录）中已选的视频：封面，点击播放，右上角删除
 */
public class VideoPublishView extends FrameLayout implements View.OnClickListener {

    public interface OnVideoListener {
        void onDelete();

        void onPlay();
    }

    public ImageView thumbView;
    public OnVideoListener listener;

    public VideoPublishView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_video_publish, this);
        thumbView = (ImageView) findViewById(R.id.iv_video_thumb);
        thumbView.setOnClickListener(this);
        findViewById(R.id.tv_video_delete).setOnClickListener(this);
    }

    /*封面为本地路径或网络地址*/
    public void setVideo(String thumbPath, OnVideoListener listener) {
        this.listener = listener;
        Glide.with(getContext()).load(thumbPath).into(thumbView);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_video_delete) {
            listener.onDelete();
        } else {
            listener.onPlay();
        }
    }
}
