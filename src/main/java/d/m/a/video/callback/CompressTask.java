package d.m.a.video.callback;

import com.zentavio.mobile.page.video.VideoCompressActivity;

import d.i.a.j_2;

import f.a.A;
import f.a.B;

import app.config.AppConfig;

public class CompressTask implements B<String> {
    public final VideoCompressActivity activity;
    public final String url;
    public CompressTask(VideoCompressActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void a(A<String> e) {
        try {
            // Must run first, because the chain below reads scaledWidth and scaledHeight, which
            // this call sets.
            VideoCompressActivity.callComputeScaledSize(activity, activity.videoPath);

            // A millisecond timestamp keeps file names distinct between runs.
            String destPath = AppConfig.CACHE_DIR + "/" + "compress_" + System.currentTimeMillis() + ".mp4";
            int bitrate = 1500000;
            j_2.a(activity.context).a(this.url).b(destPath).f(activity.scaledWidth).e(activity.scaledHeight).a(bitrate).a();
            // Emitted only after the chain above returns.
            e.a(destPath);
        } catch (Exception ex) {
            e.a(ex);
        }
        // Completion is signalled after either success or error.
        e.a();
    }
}
