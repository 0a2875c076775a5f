/*
 * Exercises the publish page from start to finish. An empty post is rejected. A topic is chosen
 * through a real ForumTopicListActivity whose result is fed back. Two images are picked at once
 * and checked on the backend in pick order, and a video with its cover is published. Leaving with
 * unsaved text asks for confirmation first. The second test breaks the upload token and then the
 * network. It checks that nothing is posted and the page stays usable until a later publish
 * succeeds.
 */
package com.zentavio.mobile.page.forum;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zentavio.mobile.R;
import com.zentavio.mobile.page.video.VideoAlbumActivity;
import com.yuyh.library.imgsel.ui.ISListActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.CommonRoutes;
import backend.ForumRoutes;
import support.TestApp;

/** 发帖：空帖被拒、选话题、一次选多张图片按顺序或视频上传后发布；有内容时离开要先确认 */
@RunWith(RobolectricTestRunner.class)
public class ForumPublishTest {

    @Test
    public void publishesTextTopicAndImage() throws Exception {
        int me = ForumFixtures.signIn("13900000501");
        ForumRoutes forum = ForumFixtures.forum();
        ForumPublishActivity page = Robolectric.setupActivity(ForumPublishActivity.class);
        // With no text and no media, publishing only shows the empty-post toast.
        page.findViewById(R.id.btn_publish).performClick();
        assertEquals(page.getString(R.string.forum_publish_empty), ShadowToast.getTextOfLatestToast());

        page.topicText.performClick();
        // The topic picker is started for a result and marked with is_publish.
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        assertTrue(pick.getBooleanExtra("is_publish", false));
        ForumTopicListActivity topics = Robolectric.buildActivity(ForumTopicListActivity.class, pick).setup().get();
        TestApp.waitUntil(() -> topics.fragments.get(0).topics.size() > 0);
        topics.fragments.get(0).listView.performItemClick(null, 0, 0);
        assertTrue(topics.isFinishing());
        // The list's result intent goes back to the publish page, which must take id 1 from the
        // first topic.
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, shadowOf(topics).getResultIntent());
        assertEquals(1, page.topicId);

        // The first grid cell opens the image source menu, and "gallery" starts the image picker.
        page.imageAdapter.getView(0, null, page.imageGrid).performClick();
        ForumFixtures.choose("gallery");
        // Peek instead of get, so that the picker intent is still queued for pickImage; up to 9
        // images may be chosen, and 1 is the fallback if the extra is missing.
        assertEquals(9, shadowOf(page).peekNextStartedActivityForResult().intent.getIntExtra(ISListActivity.EXTRA_MAX, 1));
        File image = File.createTempFile("post", ".png");
        Files.write(image.toPath(), new byte[]{4, 5, 6});
        File second = File.createTempFile("post", ".png");
        Files.write(second.toPath(), new byte[]{7, 8, 9, 10});
        // The two files have different bytes, so the backend copy of each file shows which file
        // was uploaded where.
        ForumFixtures.pickImage(page, image.getPath(), second.getPath());
        assertEquals(2, page.imagePaths.size());
        page.contentEdit.setText("第一次发帖");
        page.findViewById(R.id.btn_publish).performClick();
        TestApp.waitUntil(page::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        Map<String, Object> post = forum.posts.values().stream().filter(p -> (int) p.get("uid") == me).findFirst().get();
        assertEquals("第一次发帖", post.get("content"));
        assertEquals(1, post.get("topic_id"));
        List<Map<String, Object>> files = (List<Map<String, Object>>) post.get("file_list");
        // file_list keeps the pick order: entry 0 holds the first file's bytes and entry 1 the
        // second's.
        assertArrayEquals(new byte[]{4, 5, 6}, TestApp.backend().files.get((String) files.get(0).get("file_url")));
        assertArrayEquals(new byte[]{7, 8, 9, 10}, TestApp.backend().files.get((String) files.get(1).get("file_url")));

        ForumPublishActivity video = Robolectric.setupActivity(ForumPublishActivity.class);
        video.videoButton.performClick();
        ForumFixtures.choose("gallery");
        Intent album = shadowOf(video).getNextStartedActivityForResult().intent;
        assertEquals(VideoAlbumActivity.class.getName(), album.getComponent().getClassName());
        File clip = File.createTempFile("clip", ".mp4");
        Files.write(clip.toPath(), new byte[]{7, 8});
        // The album answers with a video path and a cover image path; the video view then becomes
        // visible.
        shadowOf(video).receiveResult(album, Activity.RESULT_OK, new Intent().putExtra("video_url", clip.getPath()).putExtra("image_url", image.getPath()));
        assertEquals(View.VISIBLE, video.videoView.getVisibility());
        video.findViewById(R.id.btn_publish).performClick();
        TestApp.waitUntil(video::isFinishing);
        // The video post is found as the signed-in user's post with a pid different from the image
        // post's.
        Map<String, Object> file = forum.posts.values().stream().filter(p -> (int) p.get("uid") == me && (int) p.get("pid") != (int) post.get("pid"))
                .map(p -> ((List<Map<String, Object>>) p.get("file_list")).get(0)).findFirst().get();
        // The video entry has file_type 3, and its cover was uploaded under video_img_url.
        assertEquals(3, file.get("file_type"));
        assertTrue(TestApp.backend().files.containsKey((String) file.get("video_img_url")));

        ForumPublishActivity draft = Robolectric.setupActivity(ForumPublishActivity.class);
        draft.contentEdit.setText("还没写完");
        // Going back with text only opens the confirmation dialog; the page finishes after
        // confirmation.
        draft.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(draft.isFinishing());
        ForumFixtures.confirm();
        assertTrue(draft.isFinishing());
    }

    /** 视频上传被拒（凭证无效）或断网时不发帖：等待框关掉、提示、留在本页；再点发布照常发出 */
    @Test
    public void videoThatFailsToUploadIsNotPublished() throws Exception {
        int me = ForumFixtures.signIn("13900000502");
        ForumRoutes forum = ForumFixtures.forum();
        ForumPublishActivity page = Robolectric.setupActivity(ForumPublishActivity.class);
        page.videoButton.performClick();
        ForumFixtures.choose("gallery");
        Intent album = shadowOf(page).getNextStartedActivityForResult().intent;
        File clip = File.createTempFile("clip", ".mp4");
        Files.write(clip.toPath(), new byte[]{7, 8});
        File cover = File.createTempFile("cover", ".png");
        Files.write(cover.toPath(), new byte[]{4, 5, 6});
        shadowOf(page).receiveResult(album, Activity.RESULT_OK, new Intent().putExtra("video_url", clip.getPath()).putExtra("image_url", cover.getPath()));

        BackendServer server = TestApp.backend();
        // The token route answers "expired" during this attempt; building CommonRoutes again in
        // finally restores the normal routes even if the wait fails.
        server.route("qiniu/upload_token.php", c -> "expired");
        try {
            page.findViewById(R.id.btn_publish).performClick();
            // The attempt ends when the second toast is shown, and the latest one is the
            // upload-failure message.
            TestApp.waitUntil(() -> ShadowToast.shownToastCount() == 2);
        } finally {
            new CommonRoutes(server);
        }
        assertEquals("视频上传失败，请重试", ShadowToast.getTextOfLatestToast());
        TestApp.offline("http", "https");
        page.findViewById(R.id.btn_publish).performClick();
        // The offline attempt adds two more toasts, for four in all, and ends with the
        // connect-error text.
        TestApp.waitUntil(() -> ShadowToast.shownToastCount() == 4);
        TestApp.online();
        assertEquals(page.getString(R.string.connect_error), ShadowToast.getTextOfLatestToast());
        // After both failures the loading dialog is closed, the page stays open and the backend
        // has no post from this user.
        assertFalse(page.loadingDialog.isShowing());
        assertFalse(page.isFinishing());
        assertFalse(forum.posts.values().stream().anyMatch(p -> (int) p.get("uid") == me));

        // Once back online, the same page publishes normally with the video it still holds.
        page.findViewById(R.id.btn_publish).performClick();
        TestApp.waitUntil(page::isFinishing);
        assertTrue(forum.posts.values().stream().anyMatch(p -> (int) p.get("uid") == me));
    }
}
