/*
 * Holds helpers shared by the "My" tests: answering the latest input dialog, writing a small image
 * file, and inserting a pet record into the backend.
 */
package com.zentavio.mobile.page.my;

import android.graphics.Bitmap;
import android.widget.EditText;

import com.zentavio.mobile.R;
import com.zentavio.mobile.page.forum.ForumFixtures;

import backend.MyRoutes;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.robolectric.shadows.ShadowDialog;

import support.TestApp;

/** “我的”测试的小工具：输入框填字并确定，相册里的一张图，服务器上的一只狗狗 */
final class MyTests {
    private MyTests() {
    }

    /**
     * Expects the latest dialog to contain the et_input field, and fails if none is showing.
     */
    static void type(String text) {
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_input)).setText(text);
        ForumFixtures.confirm();
    }

    /**
     * Writes an 8x8 PNG to a temp file and returns its path, as a gallery pick would.
     */
    static String image() throws IOException {
        File file = File.createTempFile("pick", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /**
     * Stores a pet for uid under a fresh pid with fixed gender and birth fields, and returns the
     * pid for lookups.
     */
    static int pet(int uid, String name) {
        Map<String, Object> pet = new LinkedHashMap<>();
        int pid = TestApp.backend().db.nextId();
        pet.put("pid", pid);
        pet.put("uid", uid);
        pet.put("pet_name", name);
        pet.put("pet_gender", 2);
        pet.put("birth_year", 2020);
        pet.put("birth_month", 1);
        pet.put("birth_day", 1);
        MyRoutes.current.pets.put(pid, pet);
        return pid;
    }
}
