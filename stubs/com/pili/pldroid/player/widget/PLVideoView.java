// Stand-in for Qiniu PLDroidPlayer's PLVideoView: Android's own VideoView (setVideoPath, start,
// pause, stopPlayback, setMediaController), plus the player options (start position), a
// buffering indicator shown until the video is prepared, and the player's error codes.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.VideoView;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnErrorListener;

public class PLVideoView extends VideoView {

    public PLVideoView(Context context) {
        super(context);
    }

    public PLVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only start-position is read and any other option is ignored here, while PLDroidPlayer
     * applies its options to the player.
     */
    public void setAVOptions(AVOptions options) {
        Object start = options.values.get("start-position");
        if (start instanceof Integer && (Integer) start > 0) seekTo((Integer) start);
    }

    public void setBufferingIndicator(final View indicator) {
        indicator.setVisibility(View.VISIBLE);
        setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                indicator.setVisibility(View.GONE);
            }
        });
    }

    public void setOnErrorListener(final PLOnErrorListener listener) {
        setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return listener.onError(extra == MediaPlayer.MEDIA_ERROR_IO ? -3 : -2);
            }
        });
    }
}
