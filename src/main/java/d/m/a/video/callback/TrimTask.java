package d.m.a.video.callback;

import com.zentavio.mobile.page.video.VideoTrimmerActivity;

import d.i.a.j_2;

import f.a.A;
import f.a.B;

import app.config.AppConfig;

public class TrimTask implements B<String> {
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
    public void a(A<String> e) {
        try {
            String destPath = AppConfig.CACHE_DIR + "/" + "compress_" + System.currentTimeMillis() + ".mp4";
            int bitrate = 1500000;
            // Above 200, the clip is also scaled and re-encoded at the given bitrate. For example,
            // 10,000,000 / 20,000 = 500 takes this branch.
            if ((activity.videoSize / activity.videoDuration) > 200) {// 压缩
                // Sets scaledWidth and scaledHeight, which the chain below reads.
                VideoTrimmerActivity.callComputeScaledSize(activity, activity.videoPath);

                // startMs and endMs are cast to int, so values beyond Integer.MAX_VALUE wrap.
                j_2.a(activity.context).a(url).b(destPath)
                        .f(activity.scaledWidth).e(activity.scaledHeight).a(bitrate)
                        .g((int) startMs).b((int) endMs)
                        .a();
            } else {
                // Trim only. The output keeps the source dimensions.
                j_2.a(activity.context).a(url).b(destPath)
                        .g((int) startMs).b((int) endMs)
                        .a();
            }
            e.a(destPath);
        } catch (Exception ex) {
            e.a(ex);
        }
        // Completion is signalled after either success or error.
        e.a();
    }
}
