package d.m.a.video.callback;

import android.util.Log;

import com.zentavio.mobile.page.video.VideoCompressActivity;

import app.util.ToastUtil;

import f.a.F;

public class CompressCallback implements F<String> {
    public final VideoCompressActivity activity;
    public CompressCallback(VideoCompressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(f.a.c.c_2 d) {
        activity.attachView(d);
    }

    /**
     * Progress is hidden before the screen finishes with the compressed file path as its result.
     */
    @Override
    public void a(String s) {
        Log.e(VideoCompressActivity.getTag(), "compressVideo---onSuccess");
        activity.hideProgress();
        VideoCompressActivity.callFinishWithResult(activity, s);
    }

    /**
     * On failure the screen stays open. Progress is hidden and a toast is shown.
     */
    @Override
    public void a(Throwable e) {
        e.printStackTrace();
        Log.e(VideoCompressActivity.getTag(), "compressVideo---onError:" + e.toString());

        activity.hideProgress();
        ToastUtil.show(activity.context, "视频处理失败");
    }

    @Override
    public void a() {

    }
}
