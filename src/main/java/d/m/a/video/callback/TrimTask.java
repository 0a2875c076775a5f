/*
 * Cuts the startMs to endMs range out of the input video into a new cache file and emits its path.
 * When the activity's size-to-duration ratio is high, it also scales the frame and sets a fixed
 * bitrate.
 */
package d.m.a.video.callback;

import com.zentavio.mobile.page.video.VideoTrimmerActivity;

import com.hw.videoprocessor.VideoProcessor;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import app.config.AppConfig;

public class TrimTask implements ObservableOnSubscribe<String> {
    public final VideoTrimmerActivity activity;
    public final String url;
    public final long startMs;
    public final long endMs;

    public TrimTask(VideoTrimmerActivity activity, String url, long startMs, long endMs) {
        this.activity = activity;
        this.url = url;
        this.startMs = startMs;
        this.endMs = endMs;
    }

    @Override
    public void subscribe(ObservableEmitter<String> e) {
        try {
            String destPath = AppConfig.CACHE_DIR + "/" + "compress_" + System.currentTimeMillis() + ".mp4";
            int bitrate = 1500000;
            // For example, a videoSize of 10,000,000 over a videoDuration of 20,000 gives 500,
            // which is above 200, so the scaled branch runs; 2,000,000 over 20,000 gives 100, so
            // the video is only trimmed.
            if ((activity.videoSize / activity.videoDuration) > 200) {// 压缩
                VideoTrimmerActivity.computeScaledSizeOf(activity, activity.videoPath);

                // The millisecond bounds are cast to int, so values above Integer.MAX_VALUE would
                // wrap.
                VideoProcessor.processor(activity.context).input(url).output(destPath)
                        .outWidth(activity.scaledWidth).outHeight(activity.scaledHeight).bitrate(bitrate)
                        .startTimeMs((int) startMs).endTimeMs((int) endMs)
                        .process();
            } else {
                // Only the time range is set here; no output size or bitrate is passed.
                VideoProcessor.processor(activity.context).input(url).output(destPath)
                        .startTimeMs((int) startMs).endTimeMs((int) endMs)
                        .process();
            }
            e.onNext(destPath);
        } catch (Exception ex) {
            e.onError(ex);
        }
        e.onComplete();
    }
}
