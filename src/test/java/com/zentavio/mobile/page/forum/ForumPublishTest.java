package com.zentavio.mobile.page.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zentavio.mobile.R;
import com.zentavio.mobile.page.video.VideoAlbumActivity;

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

import backend.ForumRoutes;
import support.TestApp;

/** 发帖：空帖被拒、选话题、选图片或视频上传后发布；有内容时离开要先确认 */
@RunWith(RobolectricTestRunner.class)
public class ForumPublishTest {

    @Test
    public void publishesTextTopicAndImage() throws Exception {
        int me = ForumFixtures.signIn("13900000501");
        ForumRoutes forum = ForumFixtures.forum();
        ForumPublishActivity page = Robolectric.setupActivity(ForumPublishActivity.class);
        page.findViewById(R.id.btn_publish).performClick();
        assertEquals(page.getString(R.string.forum_publish_empty), ShadowToast.getTextOfLatestToast());

        page.topicText.performClick();
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        assertTrue(pick.getBooleanExtra("is_publish", false));
        ForumTopicListActivity topics = Robolectric.buildActivity(ForumTopicListActivity.class, pick).setup().get();
        TestApp.waitUntil(() -> topics.fragments.get(0).topics.size() > 0);
        topics.fragments.get(0).listView.performItemClick(null, 0, 0);
        assertTrue(topics.isFinishing());
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, shadowOf(topics).getResultIntent());
        assertEquals(1, page.topicId);

        page.imageAdapter.getView(0, null, page.imageGrid).performClick();
        ForumFixtures.choose("gallery");
        File image = File.createTempFile("post", ".png");
        Files.write(image.toPath(), new byte[]{4, 5, 6});
        ForumFixtures.pickImage(page, image.getPath());
        assertEquals(1, page.imagePaths.size());
        page.contentEdit.setText("第一次发帖");
        page.findViewById(R.id.btn_publish).performClick();
        TestApp.waitUntil(page::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        Map<String, Object> post = forum.posts.values().stream().filter(p -> (int) p.get("uid") == me).findFirst().get();
        assertEquals("第一次发帖", post.get("content"));
        assertEquals(1, post.get("topic_id"));
        String key = (String) ((List<Map<String, Object>>) post.get("file_list")).get(0).get("file_url");
        assertTrue(TestApp.backend().files.containsKey(key));

        ForumPublishActivity video = Robolectric.setupActivity(ForumPublishActivity.class);
        video.videoButton.performClick();
        ForumFixtures.choose("gallery");
        Intent album = shadowOf(video).getNextStartedActivityForResult().intent;
        assertEquals(VideoAlbumActivity.class.getName(), album.getComponent().getClassName());
        File clip = File.createTempFile("clip", ".mp4");
        Files.write(clip.toPath(), new byte[]{7, 8});
        shadowOf(video).receiveResult(album, Activity.RESULT_OK, new Intent().putExtra("video_url", clip.getPath()).putExtra("image_url", image.getPath()));
        assertEquals(View.VISIBLE, video.videoView.getVisibility());
        video.findViewById(R.id.btn_publish).performClick();
        TestApp.waitUntil(video::isFinishing);
        Map<String, Object> file = forum.posts.values().stream().filter(p -> (int) p.get("uid") == me && (int) p.get("pid") != (int) post.get("pid"))
                .map(p -> ((List<Map<String, Object>>) p.get("file_list")).get(0)).findFirst().get();
        assertEquals(3, file.get("file_type"));
        assertTrue(TestApp.backend().files.containsKey((String) file.get("video_img_url")));

        ForumPublishActivity draft = Robolectric.setupActivity(ForumPublishActivity.class);
        draft.contentEdit.setText("还没写完");
        draft.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(draft.isFinishing());
        ForumFixtures.confirm();
        assertTrue(draft.isFinishing());
    }
}
