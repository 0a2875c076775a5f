/*
 * Drives the profile editing page against the in-process test backend, the way a user would: row
 * clicks open input dialogs that the MyTests and ForumFixtures helpers fill in. The page refuses
 * to save until a pet experience is chosen. The avatar upload runs on its own, and the test waits
 * for both the stored file and the success toast. The saved values are then read back from the
 * backend's user row and from the application's cached user info. A second page instance sends the
 * city choice through ChooseDistrictActivity, and its result intent is handed back by hand.
 */
package com.zentavio.mobile.page.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.zentavio.mobile.YMApplication;
import com.zentavio.mobile.page.forum.ForumFixtures;

import backend.BackendServer;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import support.TestApp;

/** 编辑资料：昵称、性别、签名、生日、养狗经验（未选时不能保存）、头像上传，未选城市也能保存；再选常住城市 */
@RunWith(RobolectricTestRunner.class)
public class ProfileUpdateTest {

    @Test
    public void editUploadAvatarAndSave() throws Exception {
        // signIn returns the new user's uid, which the avatar storage key below is built from.
        int uid = ForumFixtures.signIn("13900000611");
        BackendServer server = TestApp.backend();
        ProfileUpdateActivity page = Robolectric.buildActivity(ProfileUpdateActivity.class).setup().get();

        page.nicknameRow.performClick();
        MyTests.type("阿黄");
        page.genderRow.performClick();
        ForumFixtures.choose("female");
        assertEquals("女生", page.genderText.getText().toString());
        page.signatureRow.performClick();
        MyTests.type("爱狗人士");
        page.birthRow.performClick();
        // Accepting the picker without changing it keeps its starting date, which the next
        // assertion expects to show as 1995/11/1 once pending work has run.
        page.birthPicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.idle();
        assertEquals("1995/11/1", page.birthText.getText().toString());

        page.saveButton.performClick();
        // Saving without a pet experience only shows this toast; the page stays open for the next
        // steps.
        assertEquals("请选择养狗经验", ShadowToast.getTextOfLatestToast());
        page.petExperienceRow.performClick();
        ForumFixtures.choose(null);

        page.avatarView.performClick();
        ForumFixtures.pickImage(page, MyTests.image());
        // Integer division buckets avatars by thousands: for uid 1234567 the key is
        // avatar/0/1234/avatar_1234567.png.
        String key = "avatar/0/" + uid / 1000 + "/avatar_" + uid + ".png";
        // The upload finishes off the click, so the test waits until the backend holds the file
        // and the success toast has appeared.
        TestApp.waitUntil(() -> server.files.containsKey(key) && "头像上传成功".equals(ShadowToast.getTextOfLatestToast()));

        page.saveButton.performClick();
        TestApp.waitUntil(page::isFinishing);
        Map<String, Object> user = server.db.users.get(uid);
        assertEquals("阿黄", user.get("nickname"));
        // Choosing female on the page is stored as gender 2 in the user row.
        assertEquals(2, user.get("gender"));
        assertEquals("1995/11/1", user.get("birthday"));
        // The signature is checked on the application's cached user info rather than on the
        // backend row.
        assertEquals("爱狗人士", YMApplication.getInstance().getUserInfo().getSignature());

        // 常住城市：省份进入下一级再选城市
        ProfileUpdateActivity again = Robolectric.buildActivity(ProfileUpdateActivity.class).setup().get();
        again.cityRow.performClick();
        // The city row starts the district picker for a result; the same intent is used to build
        // the picker and later to deliver its result back.
        Intent pick = shadowOf(again).getNextStartedActivityForResult().intent;
        ChooseDistrictActivity district = Robolectric.buildActivity(ChooseDistrictActivity.class, pick).setup().get();
        // The first level of the picker lists two entries.
        TestApp.waitUntil(() -> district.districts.size() == 2);
        // Position 1 is the first entry, because the pull-to-refresh list keeps its header at 0;
        // clicking a province reloads the list with its cities.
        district.listView.getRefreshableView().performItemClick(null, 1, 0);
        TestApp.waitUntil(() -> "杭州市".equals(district.districts.get(0).getName()));
        district.listView.getRefreshableView().performItemClick(null, 1, 0);
        // The picker's result intent is fed back to the profile page as if the picker had returned
        // RESULT_OK.
        shadowOf(again).receiveResult(pick, Activity.RESULT_OK, shadowOf(district).getResultIntent());
        assertEquals("杭州市", again.cityText.getText().toString());
        again.saveButton.performClick();
        TestApp.waitUntil(again::isFinishing);
        // user is the same map that was read after the first save, so it also shows what the
        // second save wrote.
        assertEquals("330100", user.get("resident_city_code"));
    }
}
