/*
 * Fills the profile page after sign-in. With location permission granted, RegInfoActivity reports
 * the city to the backend. An 800x600 PNG returned from the picker is uploaded under a key built
 * from the uid. Gender, nickname and experience are then chosen in dialogs, and submit saves them
 * on the backend user and opens MainActivity. choose clicks a view found by tag in the latest
 * dialog, so each choice must follow the click that opened its dialog.
 */
package com.zentavio.mobile.page.auth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;

import com.zentavio.mobile.R;
import com.zentavio.mobile.page.MainActivity;

import app.widget.dialog.InputDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import support.TestApp;

/** 完善资料：定位上报、选头像（压缩、上传）、性别、昵称、养狗经验，提交后进入主界面 */
@RunWith(RobolectricTestRunner.class)
public class RegInfoTest {

    private static void choose(Object tag) {
        // If no view in that dialog carries the tag, findViewWithTag returns null and the click
        // throws NullPointerException.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag(tag).performClick();
    }

    @Test
    public void filledInProfileIsSavedAndOpensTheMainScreen() throws Exception {
        Map<String, Object> user = TestApp.signIn("13900000601");
        // Removing city_code means the later wait can only pass once the page has reported its
        // location.
        user.remove("city_code");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RegInfoActivity reg = Robolectric.setupActivity(RegInfoActivity.class);
        TestApp.waitUntil(() -> "010".equals(user.get("city_code")));

        reg.avatarView.performClick();
        // The picker is started for result, and its intent is handed back to receiveResult so the
        // result is matched to that request.
        Intent picker = shadowOf(reg).getNextStartedActivityForResult().intent;
        File photo = new File(reg.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        shadowOf(reg).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", paths));
        // The key follows the pattern shown; for uid 7 it is "avatar/0/1/avatar_7.png".
        String key = "avatar/0/1/avatar_" + user.get("uid") + ".png";
        // avatarSelected becomes 1 only after the upload, so waiting on it before the files check
        // avoids a race.
        TestApp.waitUntil(() -> reg.avatarSelected == 1);
        assertEquals(true, TestApp.backend().files.containsKey(key));

        reg.rlGender.performClick();
        choose("male");
        reg.rlNickname.performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((InputDialog) input).editText.setText("阿黄的主人");
        input.findViewById(R.id.btn_confirm).performClick();
        reg.rlExperience.performClick();
        choose("养狗新手");
        reg.btnSubmit.performClick();

        TestApp.waitUntil(reg::isFinishing);
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals("阿黄的主人", user.get("nickname"));
        // Choosing the "male" tag is stored as gender 1.
        assertEquals(1, user.get("gender"));
        assertEquals("养狗新手", user.get("pet_experience"));
    }
}
