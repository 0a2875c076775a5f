/*
 * Wraps a MediaMetadataRetriever opened on a local file so callers can read a frame, the rotation,
 * the size and the duration. The constructor opens the source and every getter queries that same
 * retriever, so release must be the last call a caller makes.
 */
package app.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import java.io.File;

public class VideoInfoReader {
    public long durationMs = 0;
    public MediaMetadataRetriever retriever;

    public VideoInfoReader(String fullPath) {
        // An empty or missing path fails fast with a RuntimeException before any retriever is
        // created.
        if(TextUtils.isEmpty(fullPath)) { throw new RuntimeException("path must be not null !"); }
        File file = new File(fullPath);
        if(!file.exists()) { throw new RuntimeException("path file   not exists !"); }

        retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
        } catch (RuntimeException e) {
            // not a playable video: release the retriever before failing
            release();
            throw e;
        }
    }

    public Bitmap getFrame() {
        return this.retriever.getFrameAtTime();
    }

    public String getRotation() {
        return this.retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
    }

    public int getHeight() {
        String height = this.retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        // Missing metadata yields -1, while a value such as "1080" becomes 1080.
        return TextUtils.isEmpty(height) ? -1 : Integer.valueOf(height);
    }

    public String getDuration() {
        String duration = this.retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        // Besides returning the raw string, this stores the value in durationMs, or 0 when it is
        // absent, so durationMs is only filled after this call.
        this.durationMs = TextUtils.isEmpty(duration) ? 0 : Long.valueOf(duration);
        return duration;
    }

    public int getWidth() {
        String width = this.retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        return TextUtils.isEmpty(width) ? -1 : Integer.valueOf(width);
    }

    public void release() {
        try {
            if(null != retriever) {
                this.retriever.release();
            }
        } catch (Throwable t) {
            // sneakyThrow rethrows whatever release throws, checked or not, without wrapping it.
            throw VideoInfoReader.<RuntimeException>sneakyThrow(t);
        }
    }

    // Rethrows the throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
