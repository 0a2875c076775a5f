/*
 * Drives the app's video screens under Robolectric with made-up files instead of real recordings.
 * video() writes a placeholder file and registers its duration and 1920x1080 size with the
 * retriever shadow, and FrameShadow gives every path a first frame. Each test builds one activity
 * with the extras it reads, often built by extras(). It then triggers a view or callback, waits
 * with TestApp.waitUntil where the work completes outside the current looper pass, and checks the
 * finished activity's result through assertResult. Only trim swaps in a real clip, because its
 * output is parsed as MP4 afterwards.
 */
package com.zentavio.mobile.page.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.zentavio.mobile.R;

import app.config.AppConfig;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mp4parser.IsoFile;
import org.mp4parser.boxes.iso14496.part12.MovieHeaderBox;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import support.TestApp;

/** Album pick, camera result, trim, compress and play on a small video file the test makes. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = VideoPagesTest.FrameShadow.class)
public class VideoPagesTest {

    /** The retriever's shadow with a first frame for every file (the device decodes one). */
    @Implements(MediaMetadataRetriever.class)
    public static class FrameShadow extends ShadowMediaMetadataRetriever {
        /**
         * Returns a new 16x9 bitmap whatever the data source is and whether or not frames were
         * added for it, so any code that asks the retriever for a cover always gets a bitmap.
         */
        @Implementation
        protected Bitmap getFrameAtTime() {
            return Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888);
        }
    }

    /**
     * Writes 1024 zero bytes, creating the cache folder if needed. The bytes are not a playable
     * video, so only code that reads these keys through the retriever sees a clip. The metadata is
     * keyed by the exact path string that is returned, so callers must pass that same string on. A
     * duration of 0 is used elsewhere just to get an existing file.
     */
    static String video(String name, long durationMs) throws Exception {
        File file = new File(AppConfig.CACHE_DIR, name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[1024]);
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "" + durationMs);
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1920");
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1080");
        return file.getPath();
    }

    /**
     * The size goes in as an int and the duration as a long, so readers must use getIntExtra and
     * getLongExtra, as albumPick does, or they get the default.
     */
    static Intent extras(String path, int size, long duration) {
        return new Intent().putExtra("video_path", path).putExtra("video_size", size).putExtra("video_duration", duration);
    }

    /** The picked video and its cover come back to the caller. */
    static void assertResult(Activity activity, String video) {
        // A null video means the screen made the output file itself (trim, compress), so only its
        // existence is checked. In every case both video_url and image_url must name files on
        // disk, so a result with a missing cover fails here.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent data = shadowOf(activity).getResultIntent();
        if (video != null) assertEquals(video, data.getStringExtra("video_url"));
        assertTrue(new File(data.getStringExtra("video_url")).isFile());
        assertTrue(new File(data.getStringExtra("image_url")).isFile());
    }

    @Test
    public void albumPick() throws Exception {
        String path = video("album.mp4", 20000);
        // Every MediaStore query gets one row: the path, 20000000 bytes and 20000 ms. The values
        // fill whatever columns the screen asks for, in that order, and MatrixCursor.addRow throws
        // when the count differs, so the album must request exactly three columns.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] columns, String s, String[] a, String order) {
                MatrixCursor cursor = new MatrixCursor(columns);
                cursor.addRow(new Object[]{path, 20000000, 20000});
                return cursor;
            }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues v) { return null; }
            public int delete(Uri uri, String s, String[] a) { return 0; }
            public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
        });
        VideoAlbumActivity activity = Robolectric.buildActivity(VideoAlbumActivity.class).setup().get();
        // Idles the looper until the single provider row has been bound as one child of the list.
        TestApp.waitUntil(() -> activity.recyclerView.getChildCount() == 1);
        activity.recyclerView.getChildAt(0).performClick();
        // Tapping the item opens the compress screen instead of returning at once, carrying the
        // row's size and duration on.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoCompressActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(20000L, next.getLongExtra("video_duration", 0));
        assertEquals(20000000, next.getIntExtra("video_size", 0));
        // Only a file that exists is needed here, so that assertResult's isFile check on image_url
        // passes.
        String cover = video("album.jpg", 0);
        // Feeds the compress screen's answer back in. The album must pass video_url and image_url
        // through unchanged and finish.
        shadowOf(activity).receiveResult(next, Activity.RESULT_OK, new Intent().putExtra("video_url", path).putExtra("image_url", cover));
        assertResult(activity, path);
    }

    @Test
    public void cameraResult() throws Exception {
        String path = video("camera.mp4", 8000);
        VideoCameraActivity activity = Robolectric.buildActivity(VideoCameraActivity.class).setup().get();
        // Calls the view's success callback directly with a path and cover, so no recording
        // happens. The activity must finish with that same path as video_url.
        activity.cameraView.recordSuccess(path, Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888));
        assertResult(activity, path);
    }

    /** A real 6 s clip (a key frame each second) cut to 2.5 秒 - 5.5 秒 lasts that range, within one key-frame step. */
    @Test
    public void trim() throws Exception {
        String path = video("trim.mp4", 6000);
        // Replaces the placeholder bytes with a real clip. The shadow metadata stays registered
        // under the same path, and IsoFile later needs genuine MP4 boxes.
        Files.copy(getClass().getResourceAsStream("/video/clip.mp4"), Paths.get(path), StandardCopyOption.REPLACE_EXISTING);
        // The size extra is the length after the copy, not the placeholder's 1024 bytes.
        VideoTrimmerActivity activity = Robolectric.buildActivity(VideoTrimmerActivity.class, extras(path, (int) new File(path).length(), 6000)).setup().get();
        // The end bar moves first and then the start bar, both with fromUser true as a drag would
        // send.
        activity.trimmerView.onProgressChanged(activity.trimmerView.endBar, 5500, true);
        activity.trimmerView.onProgressChanged(activity.trimmerView.startBar, 2500, true);
        assertEquals("2.5 秒 - 5.5 秒", activity.trimmerView.rangeView.getText().toString());
        activity.findViewById(R.id.btn_confirm).performClick();
        // The cut completes outside this looper pass, so the test polls for up to 5 s until the
        // activity finishes.
        TestApp.waitUntil(activity::isFinishing);
        assertResult(activity, null);
        MovieHeaderBox header = new IsoFile(shadowOf(activity).getResultIntent().getStringExtra("video_url")).getMovieBox().getMovieHeaderBox();
        // Seconds are duration divided by timescale. The cut spans 5.5 − 2.5 = 3.0 s, and the
        // delta of 1.0 accepts 2.0 to 4.0 s, since the cut lands on key frames one second apart.
        assertEquals(3.0, (double) header.getDuration() / header.getTimescale(), 1.0);
    }

    @Test
    public void compress() throws Exception {
        String path = video("compress.mp4", 20000);
        // The same 20000000 bytes and 20000 ms that the album passes on in albumPick.
        VideoCompressActivity activity = Robolectric.buildActivity(VideoCompressActivity.class, extras(path, 20000000, 20000)).setup().get();
        activity.findViewById(R.id.btn_sure).performClick();
        TestApp.waitUntil(activity::isFinishing);
        assertResult(activity, null);
        // The result is a new file named with the compress_ prefix in the cache folder, not the
        // input path.
        assertTrue(shadowOf(activity).getResultIntent().getStringExtra("video_url").startsWith(AppConfig.CACHE_DIR + "/compress_"));
    }

    @Test
    public void play() throws Exception {
        String path = video("play.mp4", 8000);
        VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class, new Intent().putExtra("video_path", path)).setup().get();
        ShadowVideoView player = shadowOf(activity.videoView);
        assertEquals(path, player.getVideoPath());
        // Right after setup the view already holds the path and has been told to start, before
        // anything reports prepared.
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        // The test fires the prepared callback itself, and handling it must hide the loading view.
        player.getOnPreparedListener().onPrepared(null);
        assertEquals(View.GONE, activity.findViewById(R.id.loading_view).getVisibility());
        // An error with what = 1 must show the failure toast and close the screen.
        player.getOnErrorListener().onError(null, 1, 0);
        assertEquals("视频打开失败", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
