/*
 * Drives note creation and editing through the real page chain. Each next activity is built from
 * the intent the previous one started, read with shadowOf(...).getNextStartedActivity, so the tag
 * and note type travel as they would in the app. Picked images and recorded videos are handed back
 * with receiveResult. Results are checked in NoteRoutes.current.notes and in server.files, where
 * uploads land. The tests cover a tagged note with an uploaded image, editing away one stored
 * image, a video whose upload is refused once and then retried, and saving after the main screen
 * is gone.
 */
package com.zentavio.mobile.page.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.GridView;

import com.zentavio.mobile.R;
import com.zentavio.mobile.page.MainActivity;
import com.zentavio.mobile.page.video.VideoCameraActivity;

import app.fragment.MainHomeFragment;
import app.util.ImageUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import backend.CommonRoutes;
import backend.NoteRoutes;
import support.TestApp;

@RunWith(RobolectricTestRunner.class)
public class NoteCreateTest {

    @Test
    public void taggedNoteFromTheMainScreenIsCheckedUploadedAndSaved() throws Exception {
        BackendServer server = TestApp.backend();
        Map<String, Object> me = TestApp.signIn("13900007001");
        // A real 40x30 PNG is written to the cache dir so the picked path points at a file that
        // can be uploaded.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "dog.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.entry_note_create).performClick();
        NoteCreateChooseActivity choose = Robolectric.buildActivity(NoteCreateChooseActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        choose.findViewById(R.id.ll_health).performClick();
        NoteTagSelectActivity tags = Robolectric.buildActivity(NoteTagSelectActivity.class,
                shadowOf(choose).getNextStartedActivity()).setup().get();
        // The first tag in the list is 疫苗, which the note page then shows.
        tags.tagList.performItemClick(null, 0, 0);
        NoteCreateActivity a = Robolectric.buildActivity(NoteCreateActivity.class,
                shadowOf(tags).getNextStartedActivity()).setup().get();
        assertEquals("疫苗", a.tagText.getText().toString());

        a.findViewById(R.id.btn_save).performClick();
        // Saving with empty content only shows this toast.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        ((EditText) a.findViewById(R.id.et_content)).setText("打了第二针");
        GridView grid = (GridView) a.findViewById(R.id.gv_image);
        // With no images yet, cell 0 is the add cell; its click opens a dialog whose option tagged
        // gallery starts the picker for a result.
        grid.getAdapter().getView(0, null, grid).performClick();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("gallery").performClick();
        ArrayList<String> picked = new ArrayList<>(List.of(picture.getPath()));
        // The picked path is returned under the result extra, as the picker would return it.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("result", picked));
        // The image is added to imagePaths after the result arrives, so the test waits before
        // saving.
        TestApp.waitUntil(() -> a.imagePaths.size() == 1);
        a.findViewById(R.id.btn_save).performClick();
        TestApp.waitUntil(a::isFinishing);

        Map<String, Object> note = NoteRoutes.current.notes.values().stream()
                .filter(n -> n.get("uid").equals(me.get("uid"))).findFirst().get();
        // A note started from the health entry is stored with note_type 2 and the chosen tag.
        assertEquals(2, note.get("note_type"));
        assertEquals("疫苗", note.get("note_tag"));
        assertEquals("打了第二针", note.get("content"));
        String key = (String) ((List<Map<String, Object>>) note.get("file_list")).get(0).get("file_url");
        // The uploaded image is stored under note/upload/, and the key is the assertion message if
        // the check fails.
        assertTrue(key, key.startsWith("note/upload/") && server.files.containsKey(key));
    }

    @Test
    public void editingANoteShowsItsStoredImagesAndDropsTheRemovedOne() {
        BackendServer server = TestApp.backend();
        Map<String, Object> me = TestApp.signIn("13900007007");
        int nid = server.db.nextId();
        server.files.put("note/a.png", new byte[]{1});
        server.files.put("note/b.png", new byte[]{2});
        List<Map<String, Object>> files = List.of(Map.of("file_url", "note/a.png", "file_type", 1),
                Map.of("file_url", "note/b.png", "file_type", 1));
        // The seeded note holds two stored images, each with file_type 1.
        NoteRoutes.current.notes.put(nid, new HashMap<>(Map.of("nid", nid, "uid", me.get("uid"), "note_type", 2,
                "content", "两张照片", "note_date", "2024-05-10", "note_date_stamp", 1715270400, "file_list", files)));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainHomeFragment home = MainHomeFragment.instance;
        TestApp.waitUntil(() -> home.notes.size() == 1);
        // The edit button on the first home row starts NoteCreateActivity for that note.
        home.noteAdapter.getView(0, null, home.noteListView).findViewById(R.id.btn_edit).performClick();
        NoteCreateActivity editor = Robolectric.buildActivity(NoteCreateActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        GridView grid = (GridView) editor.findViewById(R.id.gv_image);
        assertEquals(3, grid.getAdapter().getCount()); // 两张已存的图片和“添加”
        // Stored images appear in the grid as thumbnail URLs built from their keys.
        assertEquals(ImageUrls.thumbUrl("note/a.png"), grid.getAdapter().getItem(0));

        // Clicking a stored image removes it, so the grid goes from three cells to two.
        grid.getAdapter().getView(0, null, grid).performClick();
        assertEquals(2, grid.getAdapter().getCount());
        editor.findViewById(R.id.btn_save).performClick();
        TestApp.waitUntil(editor::isFinishing);
        List<Map<String, Object>> saved = (List<Map<String, Object>>) NoteRoutes.current.notes.get(nid).get("file_list");
        assertEquals(1, saved.size());
        // Only the image that was left is saved in the note's file list.
        assertEquals("note/b.png", saved.get(0).get("file_url"));
    }

    @Test
    public void recordedVideoIsUploadedWithItsCover() throws Exception {
        BackendServer server = TestApp.backend();
        Map<String, Object> me = TestApp.signIn("13900007006");
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File video = new File(dir, "walk.mp4"), cover = new File(dir, "walk.jpg");
        // The file contents don't matter; they only need to exist for upload.
        Files.write(video.toPath(), new byte[]{1, 2, 3});
        Files.write(cover.toPath(), new byte[]{4, 5});
        Robolectric.buildActivity(MainActivity.class).setup();
        NoteCreateActivity a = Robolectric.buildActivity(NoteCreateActivity.class).setup().get();
        a.findViewById(R.id.iv_video).performClick();
        // The option tagged camera starts VideoCameraActivity for a result.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("camera").performClick();
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(VideoCameraActivity.class.getName(), camera.getComponent().getClassName());
        // The camera result gives the video path as video_url and its cover path as image_url.
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("video_url", video.getPath()).putExtra("image_url", cover.getPath()));
        // 上传被拒（凭证无效）：提示、不保存；再点保存重新上传
        server.route("qiniu/upload_token.php", c -> "expired");
        try {
            a.findViewById(R.id.btn_save).performClick();
            // The test waits for a second toast, then the finally block rebuilds CommonRoutes on
            // the server even if the wait timed out.
            TestApp.waitUntil(() -> ShadowToast.shownToastCount() == 2);
        } finally {
            new CommonRoutes(server);
        }
        assertEquals("视频上传失败，请重试", ShadowToast.getTextOfLatestToast());
        // After the refused upload the note is not saved and the page stays open, so a second save
        // uploads again.
        assertFalse(a.isFinishing());
        a.findViewById(R.id.btn_save).performClick();
        TestApp.waitUntil(a::isFinishing);

        Map<String, Object> note = NoteRoutes.current.notes.values().stream()
                .filter(n -> n.get("uid").equals(me.get("uid"))).findFirst().get();
        Map<String, Object> file = ((List<Map<String, Object>>) note.get("file_list")).get(0);
        // A video is stored as file_type 3, with both the video and its cover present in
        // server.files.
        assertEquals(3, file.get("file_type"));
        assertTrue(server.files.containsKey((String) file.get("file_url")));
        assertTrue(server.files.containsKey((String) file.get("video_img_url")));
        // 主界面的记录列表随之刷新
        TestApp.waitUntil(() -> MainHomeFragment.instance.notes.size() == 1);
    }

    @Test
    public void noteSavedAfterTheMainScreenIsGoneFinishes() {
        TestApp.backend();
        TestApp.signIn("13900007008");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.entry_note_create).performClick();
        NoteCreateChooseActivity choose = Robolectric.buildActivity(NoteCreateChooseActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup().get();
        choose.findViewById(R.id.ll_pic).performClick();
        NoteCreateActivity a = Robolectric.buildActivity(NoteCreateActivity.class,
                shadowOf(choose).getNextStartedActivity()).setup().get();
        // Destroying the main screen after the note page is open checks that saving no longer
        // depends on it.
        main.pause().stop().destroy(); // 系统收回了后台的主界面
        ((EditText) a.findViewById(R.id.et_content)).setText("出门散步");
        a.findViewById(R.id.btn_save).performClick();
        TestApp.waitUntil(a::isFinishing);
        // The success toast is still shown after the main screen is gone.
        assertEquals("记录成功", ShadowToast.getTextOfLatestToast());
    }
}
