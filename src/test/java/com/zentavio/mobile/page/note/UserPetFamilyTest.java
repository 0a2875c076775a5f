/*
 * Covers the pet family page for the pet's creator: adding a member by phone, the refusal for an
 * unregistered number, and the connection error that refresh, add and delete each show while
 * offline without changing the members. A delete that succeeds then leaves only the creator. The
 * friend signs in first so the account exists, and the creator signs in again after default_pid is
 * set on its row. That way the main screen loads the seeded pet as AppState.currentPet before the
 * family entry is opened.
 */
package com.zentavio.mobile.page.note;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;

import com.zentavio.mobile.R;
import com.zentavio.mobile.page.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import backend.MyRoutes;
import backend.NoteRoutes;
import support.TestApp;

@RunWith(RobolectricTestRunner.class)
public class UserPetFamilyTest {
    @Test
    public void creatorAddsAFamilyMemberByPhoneAndRemovesThem() throws Exception {
        BackendServer server = TestApp.backend();
        Map<String, Object> friend = TestApp.signIn("13900007004");
        Map<String, Object> me = TestApp.signIn("13900007003");
        int pid = server.db.nextId();
        MyRoutes.current.pets.put(pid, new HashMap<>(Map.of("pid", pid, "uid", me.get("uid"), "pet_name", "旺财",
                "birth_year", 2020, "birth_month", 1, "birth_day", 1)));
        me.put("default_pid", pid);
        // Signing in again after default_pid is set on the user row lets the app pick up the
        // seeded pet, which the next wait checks.
        TestApp.signIn("13900007003");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApp.waitUntil(() -> app.config.AppState.currentPet != null && app.config.AppState.currentPet.getPid() == pid);
        main.findViewById(R.id.entry_pet_family).performClick();
        UserPetFamilyActivity a = Robolectric.buildActivity(UserPetFamilyActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // At first the creator is the only member.
        TestApp.waitUntil(() -> a.members.size() == 1);

        TestApp.offline("http"); // 加亲友（手机号）只走 https：明文 http 到后台的通道关上
        a.findViewById(R.id.btn_add).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input)).setText("13900000000");
        input.findViewById(R.id.btn_confirm).performClick();
        // A number with no account is refused with this toast.
        TestApp.waitUntil(() -> "该手机号还没有注册".equals(ShadowToast.getTextOfLatestToast()));

        a.findViewById(R.id.btn_add).performClick();
        input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input)).setText("13900007004");
        input.findViewById(R.id.btn_confirm).performClick();
        TestApp.waitUntil(() -> a.members.size() == 2);
        // The new member is appended after the creator.
        assertEquals(friend.get("uid"), a.members.get(1).getUid());
        TestApp.online();

        // 长按第二行（列表头占第 0 行）删除
        ListView list = a.listView.getRefreshableView();
        // 断网时刷新、添加、删除：都提示网络错误，亲友不变
        ShadowToast.reset();
        // With both schemes cut, the refresh, the add and the delete that follow should each end
        // with the connection error.
        TestApp.offline("http", "https");
        TestApp.pullDown(a.listView);
        a.findViewById(R.id.btn_add).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_input)).setText("13900007004");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // Position 2 is the second member, because the list header takes position 0.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 2, 0);
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("delete").performClick();
        // Three toasts, one each for refresh, add and delete, and a stopped refresh mean all three
        // requests have failed.
        TestApp.waitUntil(() -> ShadowToast.shownToastCount() == 3 && !a.listView.isRefreshing());
        TestApp.online();
        assertEquals(a.getString(R.string.connect_error), ShadowToast.getTextOfLatestToast());
        // The failed calls leave both members in place.
        assertEquals(2, a.members.size());
        list.getOnItemLongClickListener().onItemLongClick(list, null, 2, 0);
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("delete").performClick();
        TestApp.waitUntil(() -> a.members.size() == 1);
        // After the delete, the backend's member list for the pet holds only the creator's uid.
        assertEquals(List.of(me.get("uid")), NoteRoutes.current.members(pid));
    }
}
