package d.m.a.video.callback;

import android.util.Log;

import com.zentavio.mobile.page.video.VideoTrimmerActivity;

import app.util.ToastUtil;

import f.a.F;

public class TrimCallback implements F<String> {
    public final VideoTrimmerActivity activity;
    public TrimCallback(VideoTrimmerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(f.a.c.c_2 d) {
        activity.attachView(d);
    }

    @Override
    public void a(String s) {
        // Progress is hidden before the screen finishes with the trimmed file path as its result.
        activity.hideProgress();
        VideoTrimmerActivity.callFinishWithResult(activity, s);
    }

    /**
     * On failure the screen stays open. Progress is hidden and a toast is shown.
     */
    @Override
    public void a(Throwable e) {
        e.printStackTrace();
        Log.e(VideoTrimmerActivity.getTag(), "compressVideo---onError:" + e.toString());
        activity.hideProgress();
        ToastUtil.show(activity.context, "视频处理失败");
    }

    @Override
    public void a() {

    }
}
