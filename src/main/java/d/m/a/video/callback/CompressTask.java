/*
 * Runs the compression when subscribed. It sets the activity's scaled size, encodes the input at a
 * fixed bitrate into a new timestamped file in the cache directory, and emits that file's path.
 */
package d.m.a.video.callback;

import com.zentavio.mobile.page.video.VideoCompressActivity;

import com.hw.videoprocessor.VideoProcessor;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import app.config.AppConfig;

public class CompressTask implements ObservableOnSubscribe<String> {
    public final VideoCompressActivity activity;
    public final String url;
    public CompressTask(VideoCompressActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void subscribe(ObservableEmitter<String> e) {
        try {
            // This must run before the processor call, because it fills activity.scaledWidth and
            // scaledHeight, which set the output size.
            VideoCompressActivity.computeScaledSizeOf(activity, activity.videoPath);

            String destPath = AppConfig.CACHE_DIR + "/" + "compress_" + System.currentTimeMillis() + ".mp4";
            int bitrate = 1500000;
            VideoProcessor.processor(activity.context).input(this.url).output(destPath).outWidth(activity.scaledWidth).outHeight(activity.scaledHeight).bitrate(bitrate).process();
            e.onNext(destPath);
        } catch (Exception ex) {
            e.onError(ex);
        }
        // After onError the emitter is already terminated, so this onComplete only takes effect on
        // the success path.
        e.onComplete();
    }
}
