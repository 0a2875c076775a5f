/*
 * Helpers shared by the forum tests. They sign in the current user with camera and storage
 * permissions, add other users straight into the backend database, and return ForumRoutes. They
 * also answer the menus, confirmation dialogs and image picker that pages open. choose and confirm
 * act on the latest dialog and then idle the app, so call them right after the click that opens
 * that dialog. pickImage answers, and takes off the queue, the next for-result start of the given
 * activity.
 */
package com.zentavio.mobile.page.forum;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.zentavio.mobile.R;

import backend.BackendServer;
import backend.ForumRoutes;

import java.util.Map;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import support.TestApp;

/** 社区测试的小工具：另一个用户、点选弹框的选项、确认框 */
public final class ForumFixtures {
    private ForumFixtures() {
    }

    /** 已登录的“我”，授予拍照和存储权限 */
    public static int signIn(String phone) {
        // Granting camera and storage first means photo and gallery actions in the tests don't
        // stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        return (int) TestApp.signIn(phone).get("uid");
    }

    /** 服务器上另一个用户 */
    public static int user(String phone, String nickname) {
        BackendServer server = TestApp.backend();
        // The other user is written straight into the database, without signing in, so the
        // signed-in user stays current.
        Map<String, Object> u = server.db.newUser(phone);
        u.put("nickname", nickname);
        return (int) u.get("uid");
    }

    public static ForumRoutes forum() {
        // Make sure the backend exists before ForumRoutes.current is read.
        TestApp.backend();
        return ForumRoutes.current;
    }

    /** 点最近弹出的菜单里 tag 为 value 的一项（第一项时 value 为 null） */
    public static void choose(Object value) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        // With a null value the first tagged option is clicked, because menu items are found by
        // their tag.
        View item = value != null ? root.findViewWithTag(value) : firstOption(root);
        item.performClick();
        // Idle so that work queued by the click has run before the test goes on.
        TestApp.idle();
    }

    /**
     * Depth-first, pre-order search for the first view whose tag is a String, in child order;
     * returns null when none is found.
     */
    private static View firstOption(View root) {
        if (root.getTag() instanceof String) return root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View v = firstOption(group.getChildAt(i));
                if (v != null) return v;
            }
        }
        return null;
    }

    /** 确认框点“确定” */
    public static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        TestApp.idle();
    }

    /** 相册选图：一次返回 paths 给最近一次打开的图片选择 */
    public static void pickImage(Activity activity, String... paths) {
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // putStringArrayListExtra needs an ArrayList; the paths keep the order given, which the
        // upload order follows.
        java.util.ArrayList<String> result = new java.util.ArrayList<>(java.util.Arrays.asList(paths));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", result));
    }
}
