/*
 * Maps player error codes to a log entry or a toast, and decides whether the player screen closes.
 */
package d.m.a.video.callback;

import android.util.Log;

import com.pili.pldroid.player.PLOnErrorListener;
import com.zentavio.mobile.page.video.VideoPlayerActivity;

import app.util.ToastUtil;

public class PlayerErrorListener implements PLOnErrorListener {
    public final VideoPlayerActivity activity;

    public PlayerErrorListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(int errorCode) {
        Log.e("VideoPlayerActivity", "Error happened, errorCode = " + errorCode);
        // -3 is only logged and returns false, and -4 shows a toast and returns true; both keep
        // the activity open. -2, -5 and any other code show a toast, then reach finish and return
        // true.
        if (errorCode == -3) {
            Log.e("VideoPlayerActivity", "IO Error!");
            return false;
        } else if (errorCode == -2) {
            ToastUtil.show(activity.context, "视频打开失败");
        } else if (errorCode == -4) {
            ToastUtil.show(activity.context, "播放失败");
            return true;
        } else if (errorCode == -5) {
            ToastUtil.show(activity.context, "缓存失败");
        } else {
            ToastUtil.show(activity.context, "未知错误 !");
        }
        activity.finish();
        return true;
    }
}
