/*
 * Drives the app's start-up screens under Robolectric against the test backend and checks where
 * each start leads. A signed-out start goes from the splash screen to the guide page and then to
 * login, and a signed-in start goes to the main screen or to the profile page. The guide page also
 * handles permission answers and shows the agreement dialog for a market channel, and a view link
 * is routed through the bridge and main screens. setUp grants the two permissions and clears the
 * saved user, so every test begins signed out unless it signs in itself. afterSplash and openLink
 * take intents off the application's started-activity queue, so the order of calls within a test
 * matters.
 */
package com.zentavio.mobile.page.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.zentavio.mobile.R;
import com.zentavio.mobile.YMApplication;
import com.zentavio.mobile.domain.UserInfo;
import com.zentavio.mobile.page.MainActivity;
import com.zentavio.mobile.page.auth.LoginActivity;
import com.zentavio.mobile.page.auth.RegInfoActivity;
import com.zentavio.mobile.page.forum.ForumPostInfoActivity;

import app.storage.AppPreferences;
import app.widget.dialog.AgreementDialog;
import backend.AuthRoutes;
import backend.ForumRoutes;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import support.TestApp;

/** 启动：新用户 Splash → 引导页 → 登录（应用市场渠道先问用户协议；拒绝权限时弹框说明）；已登录用户进主界面（资料未填进资料页）；H5 链接经主界面打开所指的帖子 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Application of the current run; its shadow holds the started-activity queue and the
     * permission state that every helper reads.
     */
    Application app;

    @Before
    public void setUp() {
        // Start the backend first; the tests then read its routes through AuthRoutes.current and
        // ForumRoutes.current.
        TestApp.backend();
        app = RuntimeEnvironment.getApplication();
        // Both permissions start out granted; the permission test denies them itself.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Saving a null user leaves the app signed out, so afterSplash leads to the guide page
        // unless the test signs in first.
        YMApplication.getInstance().saveUserInfo(null);
    }

    /** 启动页动画放完后打开的页面 */
    private String afterSplash() {
        Robolectric.setupActivity(SplashActivity.class);
        // Advance the main looper past the splash delay, with 100 ms to spare, so that the delayed
        // start has already run when the queue is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.DELAY_MILLIS + 100));
        // getNextStartedActivity takes the intent off the queue, so a second afterSplash call in
        // the same test reads the new splash's start.
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void freshStartShowsTheGuideThenLogin() {
        // Note the download-log count before the guide page starts, then wait until it grows, so
        // the page's request is known to have reached the backend.
        int logs = AuthRoutes.current.downloadLogs.size();
        assertEquals(WelcomeActivity.class.getName(), afterSplash());
        WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        TestApp.waitUntil(() -> AuthRoutes.current.downloadLogs.size() > logs);
        assertEquals(4, welcome.guidePager.getAdapter().getCount());

        // Register leads to login and also finishes the guide page.
        welcome.registerButton.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    /** 用户在系统权限框里作答：框出现时页面暂停，结果先到，页面再恢复 */
    private static void answer(ActivityController<WelcomeActivity> page, String permission, int result) {
        // The permission request arrives as a for-result start; reading it gives the request to
        // answer and removes it from the queue.
        Intent ask = shadowOf(page.get()).getNextStartedActivityForResult().intent;
        // Pausing first matches a real system permission dialog covering the page before the
        // answer comes back.
        page.pause();
        // The reply carries the permission-names and permission-results extras of a permission
        // request result, with one entry each.
        shadowOf(page.get()).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{permission})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result}));
        page.resume();
    }

    @Test
    public void storageDeniedAfterLocationGrantedKeepsTheHint() {
        String location = Manifest.permission.ACCESS_COARSE_LOCATION;
        // With both permissions denied, tapping register makes the page ask for location first and
        // then for storage.
        shadowOf(app).denyPermissions(location, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<WelcomeActivity> page = Robolectric.buildActivity(WelcomeActivity.class).setup();
        page.get().registerButton.performClick();
        // Grant location in the shadow as well, so that later permission checks agree with the
        // granted answer.
        shadowOf(app).grantPermissions(location);
        answer(page, location, PackageManager.PERMISSION_GRANTED);
        // A denied storage answer must leave the explanation dialog showing.
        answer(page, Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_DENIED);
        assertTrue(page.get().permissionDialog.isShowing());
        page.pause().resume(); // 从系统设置回来：关掉说明框，再问一次
        assertFalse(page.get().permissionDialog.isShowing());
        // After the dialog closes, a new permission request has been started.
        assertNotNull(shadowOf(page.get()).getNextStartedActivityForResult());
    }

    @Test
    public void signedInStartOpensTheMainScreen() {
        TestApp.signIn("13900000301");
        assertEquals(MainActivity.class.getName(), afterSplash());

        UserInfo user = YMApplication.getInstance().getUserInfo();
        // Setting gender to 0 and saving is enough to send the next start to the profile page
        // instead of the main screen.
        user.setGender(0);
        YMApplication.getInstance().saveUserInfo(user);
        assertEquals(RegInfoActivity.class.getName(), afterSplash());
    }

    /** 链接经主界面打开的页面，没有则为 null */
    private Intent openLink(int nodeType, int nodeId) {
        // The link carries a URI-encoded JSON query; for example, openLink(3, 42) sends params
        // {"node_type":3,"node_id":42}.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("zentavio://jump?params="
                + Uri.encode("{\"node_type\":" + nodeType + ",\"node_id\":" + nodeId + "}")));
        // The bridge only hands the link on and finishes; its started intent is the one
        // MainActivity is built from.
        WxJumpBridgeActivity bridge = Robolectric.buildActivity(WxJumpBridgeActivity.class, link).setup().get();
        assertTrue(bridge.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertTrue(main.isFromH5);
        // Returns null when the main screen started nothing for this node type.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void deepLinkOpensTheLinkedPostThroughTheMainScreen() {
        int uid = (int) TestApp.signIn("13900000302").get("uid");
        int pid = (int) ForumRoutes.current.addPost(uid, 0, "链接里的帖子").get("pid");
        // Node type 3 opens the post page, with the node id passed on as the "pid" extra.
        Intent post = openLink(3, pid);
        assertEquals(ForumPostInfoActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(pid, post.getIntExtra("pid", 0));
        assertNull(openLink(1, 7)); // 没有页面的节点类型留在主界面
    }

    @Test
    public void marketChannelAsksForTheAgreementFirst() {
        Bundle meta = new Bundle();
        meta.putString("UMENG_CHANNEL", "tecentMarket");
        // Replace the package metadata with a single channel entry before the guide page starts.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
        Robolectric.setupActivity(WelcomeActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AgreementDialog && dialog.isShowing());
        // Confirming the agreement dialog stores the privacy-hint flag in AppPreferences.
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertTrue(AppPreferences.getInstance().isPrivacyHint());
    }
}
