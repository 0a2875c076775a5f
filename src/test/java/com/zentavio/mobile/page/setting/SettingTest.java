package com.zentavio.mobile.page.setting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import backend.SettingRoutes;

import com.zentavio.mobile.R;
import com.zentavio.mobile.YMApplication;
import com.zentavio.mobile.page.common.SplashActivity;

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

/** Settings: WeChat bind and unbind, the update download, clear cache and log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    static SettingActivity open(String phone) {
        Map<String, Object> user = TestApp.signIn(phone);
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        TestApp.waitUntil(() -> "未绑定".contentEquals(activity.bindStatusText.getText()) || user.containsKey("wx_uid"));
        return activity;
    }

    @Test
    public void bindAndUnbindWeChat() {
        Map<String, Object> user = TestApp.signIn("13800000101");
        SettingActivity activity = open("13800000101");
        TextView status = activity.findViewById(R.id.tv_bind_status);
        assertEquals("未绑定", status.getText().toString());

        activity.findViewById(R.id.rl_wx_bind).performClick();
        TestApp.waitUntil(() -> "已绑定".contentEquals(status.getText()));
        assertTrue(user.get("wx_uid").toString().length() > 0);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.rl_wx_bind).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        TestApp.waitUntil(() -> "未绑定".contentEquals(status.getText()));
        assertFalse(user.containsKey("wx_uid"));
    }

    @Test
    public void updateDownloadsIntoCacheDir() throws Exception {
        SettingActivity activity = open("13800000102");
        activity.findViewById(R.id.rl_version).performClick();
        TestApp.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        Dialog progress = activity.progressDialog;
        assertTrue(progress.isShowing());

        File apk = new File(AppConfig.CACHE_DIR, "update.apk");
        String url = (String) SettingRoutes.current.release.get("download_url");
        byte[] served = TestApp.backend().files.get(url.substring(url.indexOf(".example/") + 9));
        TestApp.waitUntil(() -> apk.isFile() && apk.length() == served.length);
        assertArrayEquals(served, Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void clearCacheAndLogOut() {
        SettingActivity activity = open("13800000103");
        activity.findViewById(R.id.rl_cache).performClick();
        assertEquals("缓存清理完毕", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.btn_logout).performClick();
        TestApp.waitUntil(() -> YMApplication.getInstance().getUserInfo() == null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertNull(TestApp.backend().db.userByPhone("13800000103").get("wx_uid"));
    }
}
