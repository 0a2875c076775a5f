/*
 * MediaController replacement that draws its own bar in a PopupWindow at the bottom of the
 * anchor's window and runs its own refresh loop as a Runnable. show opens the popup, sets a
 * deadline and calls run at once. run hides the bar once the deadline has passed; otherwise it
 * refreshes the button, seek bar and time from the player and reposts itself every 500 ms while
 * the popup is showing. setMediaPlayer and setAnchorView must be called before show.
 */
package app.mobile.core.player;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zentavio.mobile.R;

import java.util.Locale;

/**
 * 播放控制条：播放/暂停、进度拖动、时间；显示在视频底部的弹出窗口中，数秒无操作后收起
 */
public class PlayerMediaController extends MediaController implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, Runnable {

    public PopupWindow popupWindow;
    public View anchor;
    public MediaPlayerControl player;
    public TextView playButton, timeView;
    public SeekBar seekBar;
    public Handler handler = new Handler();
    /**
     * Uptime in milliseconds after which run hides the bar. 0 means there is no deadline, which is
     * the case while the seek bar is being dragged.
     */
    public long hideAt;

    public PlayerMediaController(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.player_media_controller, null);
        playButton = (TextView) view.findViewById(R.id.btn_play);
        timeView = (TextView) view.findViewById(R.id.tv_time);
        seekBar = (SeekBar) view.findViewById(R.id.seek_bar);
        playButton.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    @Override
    public void setMediaPlayer(MediaPlayerControl player) {
        this.player = player;
    }

    @Override
    public void setAnchorView(View view) {
        anchor = view;
    }

    @Override
    public void show(int timeout) {
        // Without an anchor that has a window token, the popup is not opened. The refresh below
        // still runs once but does not repost, because isShowing is false.
        if (!popupWindow.isShowing() && anchor != null && anchor.getWindowToken() != null) {
            popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        }
        // For example, timeout 3000 at uptime 10000 sets hideAt to 13000. A zero or negative
        // timeout clears the deadline.
        hideAt = timeout > 0 ? SystemClock.uptimeMillis() + timeout : 0;
        // Drops any pending refresh first, so repeated show calls keep a single loop instead of
        // stacking several.
        handler.removeCallbacks(this);
        run();
    }

    @Override
    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    @Override
    public void hide() {
        handler.removeCallbacks(this);
        popupWindow.dismiss();
    }

    /*刷新按钮与进度，到时收起*/
    @Override
    public void run() {
        if (hideAt > 0 && SystemClock.uptimeMillis() >= hideAt) {
            hide();
            return;
        }
        if (player != null) {
            int duration = Math.max(player.getDuration(), 0);
            seekBar.setMax(duration);
            seekBar.setProgress(player.getCurrentPosition());
            timeView.setText(format(player.getCurrentPosition()) + "/" + format(duration));
            playButton.setText(player.isPlaying() ? R.string.video_pause : R.string.video_play);
        }
        if (popupWindow.isShowing()) {
            handler.postDelayed(this, 500);
        }
    }

    private static String format(int ms) {
        int seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    public void onClick(View v) {
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.start();
        }
        show();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // Only user drags seek the player. The setProgress call in run also fires this
            // callback, but with fromUser false.
            player.seekTo(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Dragging removes the deadline so the bar stays up. onStopTrackingTouch calls the default
        // show, which starts the usual timeout again.
        show(0);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        show();
    }
}
