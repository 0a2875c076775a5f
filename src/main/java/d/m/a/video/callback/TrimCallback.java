/*
 * Observer for the trim task. Success hides progress and finishes with the new file's path;
 * failure logs, hides progress and shows a toast, leaving the trimmer open.
 */
package d.m.a.video.callback;

import android.util.Log;

import com.zentavio.mobile.page.video.VideoTrimmerActivity;

import app.util.ToastUtil;

import io.reactivex.Observer;

public class TrimCallback implements Observer<String> {
    public final VideoTrimmerActivity activity;
    public TrimCallback(VideoTrimmerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        activity.attachView(d);
    }

    @Override
    public void onNext(String s) {
        activity.hideProgress();
        VideoTrimmerActivity.finishActivityWithResult(activity, s);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        Log.e(VideoTrimmerActivity.getTag(), "compressVideo---onError:" + e.toString());
        activity.hideProgress();
        ToastUtil.show(activity.context, "视频处理失败");
    }

    @Override
    public void onComplete() {

    }
}
