/*
 * Seeds twelve daily weight notes and follows them from the home list into the sorted list. There
 * the test pages in the rest, sees an offline pull-up fail with a toast, edits the newest note and
 * deletes it. The notes are read back from NoteRoutes.current.notes to confirm each change.
 */
package com.zentavio.mobile.page.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.zentavio.mobile.R;
import com.zentavio.mobile.page.MainActivity;

import app.fragment.MainHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;
import backend.NoteRoutes;
import support.TestApp;

@RunWith(RobolectricTestRunner.class)
public class NoteSortListTest {

    @Test
    public void homeListOpensTheSortedListWhichPagesEditsAndDeletes() throws Exception {
        BackendServer server = TestApp.backend();
        Map<String, Object> me = TestApp.signIn("13900007002");
        // 12 条体重记录，一天一条
        for (int i = 0; i < 12; i++) {
            int nid = server.db.nextId();
            // For i = 0 the note is dated 2024-05-10 with weight 4.0 and stamp 1715270400. For i =
            // 11 it is 2024-05-21 with weight 15.0 and stamp 1716220800, the newest.
            Map<String, Object> note = new HashMap<>(Map.of("nid", nid, "uid", me.get("uid"), "note_type", 1,
                    "weight", 4.0 + i, "content", "第" + i + "次", "note_date", "2024-05-" + (10 + i),
                    "note_date_stamp", 1715270400 + i * 86400));
            NoteRoutes.current.notes.put(nid, note);
        }

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainHomeFragment home = MainHomeFragment.instance;
        // The home screen loads ten of the twelve notes.
        TestApp.waitUntil(() -> home.notes.size() == 10);
        // A home row opens the sorted list for that note type, which is titled 体重记录.
        home.noteListView.performItemClick(null, 0, 0);
        NoteSortListActivity a = Robolectric.buildActivity(NoteSortListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        TestApp.waitUntil(() -> a.notes.size() == 10);
        assertEquals("体重记录", a.titleView.getText().toString());
        // The list is newest first, so note 11 leads it.
        assertEquals("第11次", a.notes.get(0).getContent());

        TestApp.pullUp(a.listView);
        // Pulling up loads the remaining two notes.
        TestApp.waitUntil(() -> a.notes.size() == 12);
        // 断网时上拉：提示网络错误，上拉停下
        TestApp.offline("http", "https");
        TestApp.pullUp(a.listView);
        TestApp.waitUntil(() -> !a.listView.isRefreshing());
        TestApp.online();
        assertEquals(a.getString(R.string.connect_error), ShadowToast.getTextOfLatestToast());

        // 编辑第一条
        ListView list = a.listView.getRefreshableView();
        View row = a.adapter.getView(0, null, list);
        row.findViewById(R.id.btn_edit).performClick();
        Intent edit = shadowOf(a).getNextStartedActivity();
        NoteCreateActivity editor = Robolectric.buildActivity(NoteCreateActivity.class, edit).setup().get();
        // Editing the newest note prefills its weight, 4.0 + 11 = 15.0.
        assertEquals("15.0", ((EditText) editor.findViewById(R.id.et_value)).getText().toString());
        ((EditText) editor.findViewById(R.id.et_content)).setText("改过了");
        editor.findViewById(R.id.btn_save).performClick();
        TestApp.waitUntil(editor::isFinishing);
        // The edited note's nid comes from the intent that opened the editor.
        int nid = edit.getIntExtra("nid", 0);
        assertEquals("改过了", NoteRoutes.current.notes.get(nid).get("content"));

        // 删除第一条
        a.adapter.getView(0, null, list).findViewById(R.id.btn_delete).performClick();
        // Deleting removes the note from the page and from the backend.
        TestApp.waitUntil(() -> a.notes.size() == 11);
        assertFalse(NoteRoutes.current.notes.containsKey(nid));
    }
}
