/*
 * Observer for the compression task. On success it hides progress and finishes the activity with
 * the output path. On failure it logs, hides progress and shows a toast, and the activity stays
 * open.
 */
package d.m.a.video.callback;

import android.util.Log;

import com.zentavio.mobile.page.video.VideoCompressActivity;

import app.util.ToastUtil;

import io.reactivex.Observer;

public class CompressCallback implements Observer<String> {
    public final VideoCompressActivity activity;
    public CompressCallback(VideoCompressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        activity.attachView(d);
    }

    @Override
    public void onNext(String s) {
        Log.e(VideoCompressActivity.getTag(), "compressVideo---onSuccess");
        activity.hideProgress();
        VideoCompressActivity.finishActivityWithResult(activity, s);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        Log.e(VideoCompressActivity.getTag(), "compressVideo---onError:" + e.toString());

        activity.hideProgress();
        ToastUtil.show(activity.context, "视频处理失败");
    }

    @Override
    public void onComplete() {

    }
}
