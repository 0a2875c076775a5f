/*
 * Checks that the main screen's entries start the right pages, then drives the settings page,
 * feedback and the blacklist against the in-process backend. open() signs in and builds
 * SettingActivity, and returns only after the bind status text is filled in, so later clicks see
 * the account's real bind state. The tests check results in the backend's user row,
 * SettingRoutes.current, the served files and the intents each page starts.
 */
package com.zentavio.mobile.page.setting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import backend.Db;
import backend.ForumRoutes;
import backend.MyRoutes;
import backend.SettingRoutes;


import com.zentavio.mobile.R;
import com.zentavio.mobile.YMApplication;
import com.zentavio.mobile.page.MainActivity;
import com.zentavio.mobile.page.common.SplashActivity;
import com.zentavio.mobile.page.member.UserLevelDesActivity;
import com.zentavio.mobile.page.member.WalletActivity;
import com.zentavio.mobile.page.my.AboutYouMaoActivity;

import app.config.AppConfig;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import support.TestApp;

/**
 * The entries on the main screen; settings (WeChat bind and unbind, the update download, clear
 * cache, log out), feedback and the blacklist.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Test
    public void mainScreenOpensThesePages() {
        TestApp.signIn("13800000100");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Entries and pages are paired by index; getNextStartedActivity takes each intent off the
        // queue, so every click is checked against its own page.
        int[] entries = {R.id.entry_setting, R.id.entry_feedback, R.id.entry_about, R.id.entry_wallet, R.id.entry_user_level};
        Class<?>[] pages = {SettingActivity.class, FeedbackActivity.class, AboutYouMaoActivity.class, WalletActivity.class, UserLevelDesActivity.class};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            assertEquals(pages[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** The page of a signed-in user, once the account (its bind state) has come in. */
    static SettingActivity open(String phone) {
        TestApp.signIn(phone);
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        // Any non-empty status text ends the wait, since length counts the characters shown.
        TestApp.waitUntil(() -> activity.bindStatusText.length() > 0);
        return activity;
    }

    @Test
    public void bindAndUnbindWeChat() {
        SettingActivity activity = open("13800000101");
        // user is the backend's live row, so the bind and unbind changes appear in it.
        Map<String, Object> user = TestApp.backend().db.userByPhone("13800000101");
        TextView status = activity.findViewById(R.id.tv_bind_status);
        assertEquals("未绑定", status.getText().toString());

        activity.findViewById(R.id.rl_wx_bind).performClick();
        TestApp.waitUntil(() -> "已绑定".contentEquals(status.getText()));
        assertTrue(user.get("wx_uid").toString().length() > 0);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.rl_wx_bind).performClick();
        // When already bound, the click asks for confirmation in a dialog before unbinding.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        TestApp.waitUntil(() -> "未绑定".contentEquals(status.getText()));
        // Unbinding removes the wx_uid key from the row instead of clearing its value.
        assertFalse(user.containsKey("wx_uid"));
    }

    @Test
    public void updateDownloadsIntoCacheDir() throws Exception {
        SettingActivity activity = open("13800000102");
        activity.findViewById(R.id.rl_version).performClick();
        // The version check answers asynchronously, so the test waits for the update dialog.
        TestApp.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // Confirming the update shows the download progress dialog kept in downloadDialog.
        Dialog progress = activity.downloadDialog;
        assertTrue(progress.isShowing());

        File apk = new File(AppConfig.CACHE_DIR, "update.apk");
        String url = (String) SettingRoutes.current.release.get("download_url");
        // 9 is the length of .example/, so the substring is the storage key after that host
        // suffix.
        byte[] served = TestApp.backend().files.get(url.substring(url.indexOf(".example/") + 9));
        // The file is complete once its length matches what the backend serves, and then the bytes
        // are compared.
        TestApp.waitUntil(() -> apk.isFile() && apk.length() == served.length);
        assertArrayEquals(served, Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void clearCacheAndLogOut() {
        SettingActivity activity = open("13800000103");
        activity.findViewById(R.id.rl_cache).performClick();
        // Clearing the cache shows its toast at once, without waiting.
        assertEquals("缓存清理完毕", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.btn_logout).performClick();
        // Logout clears the cached user info asynchronously, then starts SplashActivity.
        TestApp.waitUntil(() -> YMApplication.getInstance().getUserInfo() == null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void feedbackRefusesEmptyTextThenSends() {
        TestApp.signIn("13800000104");
        FeedbackActivity activity = Robolectric.setupActivity(FeedbackActivity.class);
        // The feedback count is taken first so the new entry can be found at index before.
        int before = SettingRoutes.current.feedbacks.size();
        activity.findViewById(R.id.btn_send).performClick();
        // An empty message is refused with the not-empty string and nothing is sent.
        assertEquals(activity.getString(R.string.feedback_not_empty), ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_feedback)).setText("希望增加夜间模式");
        activity.findViewById(R.id.btn_send).performClick();
        TestApp.waitUntil(activity::isFinishing);
        assertEquals(activity.getString(R.string.feedback_success), ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, SettingRoutes.current.feedbacks.size());
        assertEquals("希望增加夜间模式", SettingRoutes.current.feedbacks.get(before).get("fb_content"));
    }

    @Test
    public void blacklistLoadsMoreAndOpensProfile() {
        int me = (int) TestApp.signIn("13800000105").get("uid");
        Db db = TestApp.backend().db;
        for (int i = 0; i < 12; i++) {
            // i = 0 gives 13900000110 and i = 11 gives 13900000121, so every blocked user has its
            // own phone.
            Map<String, Object> user = db.newUser("139000001" + (10 + i));
            user.put("nickname", "黑" + i);
            MyRoutes.current.blacks.add(ForumRoutes.map("bid", db.nextId(), "uid", me, "b_uid", user.get("uid"), "created_time", 0));
        }
        UserBlackListActivity activity = Robolectric.setupActivity(UserBlackListActivity.class);
        // The first page holds ten users, and a pull-up loads the other two.
        TestApp.waitUntil(() -> activity.users.size() == 10);
        TestApp.pullUp(activity.listView);
        TestApp.waitUntil(() -> activity.users.size() == 12);
        // The list shows the entries in reverse order of insertion, so 黑11 comes first.
        assertEquals("黑11", activity.users.get(0).getB_user_info().getNickname());
        assertEquals("黑0", activity.users.get(11).getB_user_info().getNickname());

        // position 1: the first user (the pull-to-refresh list keeps its loading header at 0)
        activity.listView.getRefreshableView().performItemClick(null, 1, 1);
        Intent profile = shadowOf(activity).getNextStartedActivity();
        // The profile intent carries the blocked user's uid as p_uid.
        assertEquals(activity.users.get(0).getB_uid(), profile.getIntExtra("p_uid", 0));
    }
}
