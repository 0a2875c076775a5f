/*
 * Exercises the pet pages against the in-process backend: adding a pet, which is refused without a
 * name, editing it, and opening its home page. It also covers choosing the current pet and
 * deleting a pet, which asks for the signed-in phone number, and the refusals and offline failures
 * those pages report. Pets live in MyRoutes.current.pets, keyed by pid, and mine counts the ones a
 * user owns. MainActivity is built before the pet pages in each test, because choosing, saving or
 * deleting a pet updates the home screen and AppState.currentPet. The last test destroys the main
 * screen first and checks that the pet pages still finish their work.
 */
package com.zentavio.mobile.page.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.zentavio.mobile.YMApplication;
import com.zentavio.mobile.R;
import com.zentavio.mobile.page.MainActivity;
import com.zentavio.mobile.page.note.NoteCreateActivity;
import com.zentavio.mobile.page.forum.ForumFixtures;

import app.config.AppState;
import app.fragment.MainHomeFragment;
import backend.BackendServer;
import backend.MyRoutes;
import backend.NoteRoutes;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.ForumRoutes;
import support.TestApp;

/** 狗狗：新增（没填名字不能保存）、修改、狗狗主页；列表里选当前狗狗、删除（要登录手机号），删掉首页的狗狗后首页和新记录都不再用它；
 * 服务器拒绝和断网时给出提示；主界面被系统收回后这些页面照样做完 */
@RunWith(RobolectricTestRunner.class)
public class UserPetTest {

    @Test
    public void addEditAndShowPet() throws Exception {
        int uid = ForumFixtures.signIn("13900000621");
        BackendServer server = TestApp.backend();
        Robolectric.buildActivity(MainActivity.class).setup(); // 狗狗页面从主界面进入，保存后刷新首页
        UserPetEditActivity add = Robolectric.buildActivity(UserPetEditActivity.class).setup().get();
        add.avatarView.performClick();
        ForumFixtures.pickImage(add, MyTests.image());
        // The avatar upload runs off the click; avatarUrl is set to the storage key once it is
        // done, and that key must exist on the server.
        TestApp.waitUntil(() -> add.avatarUrl != null && server.files.containsKey(add.avatarUrl));
        add.genderWrap.performClick();
        ForumFixtures.choose("male");
        add.birthWrap.performClick();
        // The positive button keeps the birth picker's starting date.
        add.birthPicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.idle();

        add.submitButton.performClick();
        TestApp.idle();
        assertEquals("", ShadowToast.getTextOfLatestToast());
        // Without a nickname, submit creates no pet and leaves the page open.
        assertTrue(mine(uid) == 0 && !add.isFinishing());

        add.nicknameRow.performClick();
        MyTests.type("旺财");
        add.speciesRow.performClick();
        MyTests.type("柴犬");
        // Text typed for the species row is shown in speciesText.
        assertEquals("柴犬", add.speciesText.getText().toString());
        add.submitButton.performClick();
        TestApp.waitUntil(add::isFinishing);
        assertEquals(1, mine(uid));
        // The new pet becomes the user's default pet, both in the cached user info and as
        // AppState.currentPet.
        Map<String, Object> pet = MyRoutes.current.pets.get(YMApplication.getInstance().getUserInfo().getDefault_pid());
        int pid = (int) pet.get("pid");
        assertEquals("柴犬", pet.get("pet_species"));
        assertEquals(pid, AppState.currentPet.getPid());

        // Passing a pid opens the page in edit mode, and it loads the pet's current values before
        // the test changes them.
        UserPetEditActivity edit = Robolectric.buildActivity(UserPetEditActivity.class, new Intent().putExtra("pid", pid)).setup().get();
        TestApp.waitUntil(() -> "旺财".equals(edit.nicknameText.getText().toString()));
        edit.nicknameRow.performClick();
        MyTests.type("小旺");
        edit.submitButton.performClick();
        TestApp.waitUntil(edit::isFinishing);
        // pet is the backend's own map, so the saved rename shows up in it directly.
        assertEquals("小旺", pet.get("pet_name"));

        // Tagging a post with pet_id makes it appear on that pet's page.
        ForumRoutes.current.addPost(uid, 0, "小旺的照片").put("pet_id", pid);
        ProfilePetActivity page = Robolectric.buildActivity(ProfilePetActivity.class, new Intent().putExtra("pet_id", pid)).setup().get();
        TestApp.waitUntil(() -> page.posts.size() == 1 && page.pets.size() == 1);
        assertEquals("小旺", page.nameText.getText().toString());
    }

    @Test
    public void chooseAndDeletePet() {
        int uid = ForumFixtures.signIn("13900000622");
        MyTests.pet(uid, "大黄");
        int second = MyTests.pet(uid, "二黄");
        // Clears the current pet before the main screen is built.
        AppState.currentPet = null;
        Robolectric.buildActivity(MainActivity.class).setup();
        // With is_from_note set, a row click chooses the pet and closes the list; without it a
        // click opens the pet page, as checked at the end.
        UserPetListActivity chooser = Robolectric.buildActivity(UserPetListActivity.class, new Intent().putExtra("is_from_note", true)).setup().get();
        TestApp.waitUntil(() -> chooser.pets.size() == 2);
        // Position 2 is the second pet, 二黄, because the header takes position 0.
        chooser.listView.getRefreshableView().performItemClick(null, 2, 0);
        TestApp.waitUntil(chooser::isFinishing);
        // The choice is stored as default_pid on the backend user row and shown on the home
        // screen.
        assertEquals(second, TestApp.backend().db.users.get(uid).get("default_pid"));
        TestApp.waitUntil(() -> "二黄".equals(MainHomeFragment.instance.petText.getText().toString()));

        UserPetListActivity list = Robolectric.buildActivity(UserPetListActivity.class).setup().get();
        TestApp.waitUntil(() -> list.pets.size() == 2);
        // The long-click listener is called directly, then the delete option, the confirmation and
        // a phone number follow.
        list.listView.getRefreshableView().getOnItemLongClickListener().onItemLongClick(null, null, 2, 0);
        ForumFixtures.choose("delete");
        ForumFixtures.confirm();
        MyTests.type("13900000000");
        // A phone number other than the signed-in one is refused with this toast, and the pet is
        // kept.
        TestApp.waitUntil(() -> "手机号不正确".equals(ShadowToast.getTextOfLatestToast()));
        list.listView.getRefreshableView().getOnItemLongClickListener().onItemLongClick(null, null, 2, 0);
        ForumFixtures.choose("delete");
        ForumFixtures.confirm();
        // The signed-in user's own number lets the delete go through.
        MyTests.type("13900000622");
        TestApp.waitUntil(() -> list.pets.size() == 1);
        assertEquals(1, mine(uid));
        // 删掉的是首页的狗狗：首页不再显示它，新记录也不带它的 pid
        TestApp.waitUntil(() -> "添加狗狗".equals(MainHomeFragment.instance.petText.getText().toString()));
        // A note saved now must carry pid 0, as checked below.
        NoteCreateActivity note = Robolectric.buildActivity(NoteCreateActivity.class).setup().get();
        ((EditText) note.findViewById(R.id.et_content)).setText("散步");
        note.findViewById(R.id.btn_save).performClick();
        TestApp.waitUntil(note::isFinishing);
        assertEquals(0, NoteRoutes.current.notes.values().stream().filter(n -> n.get("uid").equals(uid)).findFirst().get().get("pid"));

        // This list was opened without is_from_note, so a row click starts ProfilePetActivity
        // instead of choosing.
        list.listView.getRefreshableView().performItemClick(null, 1, 0);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(ProfilePetActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void refusalsAndANetworkFailureOnPetPagesAreShown() throws Exception {
        int uid = ForumFixtures.signIn("13900000623");
        int pid = MyTests.pet(uid, "大黄");
        // Gives the pet a stored avatar before the edit page loads it.
        MyRoutes.current.pets.get(pid).put("pet_avatar", "userpet/dahuang.png");
        Robolectric.buildActivity(MainActivity.class).setup();
        UserPetEditActivity edit = Robolectric.buildActivity(UserPetEditActivity.class, new Intent().putExtra("pid", pid)).setup().get();
        TestApp.waitUntil(() -> "大黄".equals(edit.nicknameText.getText().toString()));
        // 在另一台手机上删掉了它：保存被拒时关掉等待框并说明原因，再打开它也说明原因
        MyRoutes.current.pets.remove(pid);
        // The pet was removed on the backend after the page loaded it, so this save is refused.
        edit.submitButton.performClick();
        TestApp.waitUntil(() -> "狗狗不存在".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the waiting dialog is closed and the page stays open.
        assertFalse(edit.progressDialog.isShowing() || edit.isFinishing());
        // 回复里缺了 user_pet：同样关掉等待框并提示
        BackendServer server = TestApp.backend();
        // The update route now answers with an empty map, which lacks user_pet; the finally block
        // runs new MyRoutes(server) even if the wait times out.
        server.route("userPet/update", c -> Map.of());
        try {
            edit.submitButton.performClick();
            TestApp.waitUntil(() -> "信息更新失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            new MyRoutes(server);
        }
        assertFalse(edit.progressDialog.isShowing() || edit.isFinishing());
        // Resetting the toasts keeps the next wait from matching the earlier 狗狗不存在 toast.
        ShadowToast.reset();
        // Opening the edit page for the removed pid shows the same not-found toast.
        Robolectric.buildActivity(UserPetEditActivity.class, new Intent().putExtra("pid", pid)).setup();
        TestApp.waitUntil(() -> "狗狗不存在".equals(ShadowToast.getTextOfLatestToast()));

        int other = MyTests.pet(uid, "二黄");
        ForumRoutes.current.addPost(uid, 0, "二黄的照片").put("pet_id", other);
        ProfilePetActivity page = Robolectric.buildActivity(ProfilePetActivity.class, new Intent().putExtra("pet_id", other)).setup().get();
        TestApp.waitUntil(() -> page.posts.size() == 1);
        // Both schemes are cut, so the load-more request fails; the test waits for the refresh to
        // stop and goes back online before checking the error toast.
        TestApp.offline("http", "https");
        TestApp.pullUp(page.refreshView);
        TestApp.waitUntil(() -> !page.refreshView.isRefreshing());
        TestApp.online();
        assertEquals(page.getString(R.string.connect_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void petPagesFinishTheirWorkAfterTheMainScreenIsGone() throws Exception {
        int uid = ForumFixtures.signIn("13900000624");
        MyTests.pet(uid, "大黄");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        UserPetListActivity chooser = Robolectric.buildActivity(UserPetListActivity.class, new Intent().putExtra("is_from_note", true)).setup().get();
        TestApp.waitUntil(() -> chooser.pets.size() == 1);
        main.pause().stop().destroy(); // 系统收回了后台的主界面
        // Choosing a pet still completes after the main activity has been destroyed.
        chooser.listView.getRefreshableView().performItemClick(null, 1, 0);
        TestApp.waitUntil(chooser::isFinishing);

        UserPetEditActivity add = Robolectric.buildActivity(UserPetEditActivity.class).setup().get();
        add.avatarView.performClick();
        ForumFixtures.pickImage(add, MyTests.image());
        // Only the avatar key is awaited here, not the file on the server.
        TestApp.waitUntil(() -> add.avatarUrl != null);
        add.genderWrap.performClick();
        ForumFixtures.choose("male");
        add.birthWrap.performClick();
        add.birthPicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        add.nicknameRow.performClick();
        MyTests.type("二黄");
        add.submitButton.performClick();
        TestApp.waitUntil(add::isFinishing);
        assertEquals(2, mine(uid));

        UserPetListActivity list = Robolectric.buildActivity(UserPetListActivity.class).setup().get();
        TestApp.waitUntil(() -> list.pets.size() == 2);
        // Position 1 is the first pet in the list.
        list.listView.getRefreshableView().getOnItemLongClickListener().onItemLongClick(null, null, 1, 0);
        ForumFixtures.choose("delete");
        ForumFixtures.confirm();
        MyTests.type("13900000624");
        TestApp.waitUntil(() -> list.pets.size() == 1);
    }

    /**
     * Counts the backend pets whose uid equals the given one; the int is boxed to an Integer for
     * equals. After one successful add it returns 1.
     */
    static long mine(int uid) {
        return MyRoutes.current.pets.values().stream().filter(p -> p.get("uid").equals(uid)).count();
    }
}
