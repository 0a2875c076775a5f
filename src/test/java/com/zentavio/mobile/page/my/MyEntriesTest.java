/*
 * Opens the profile from the main screen without a target uid and checks that it shows the
 * signed-in user's own data, then that its edit button leads to the profile editor.
 */
package com.zentavio.mobile.page.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zentavio.mobile.R;
import com.zentavio.mobile.page.MainActivity;
import com.zentavio.mobile.page.forum.ForumFixtures;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import support.TestApp;

/** 主界面进入自己的主页：显示自己的资料，可去编辑 */
@RunWith(RobolectricTestRunner.class)
public class MyEntriesTest {

    @Test
    public void mainScreenOpensOwnProfile() {
        int uid = ForumFixtures.signIn("13900000651");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.entry_profile).performClick();
        Intent own = shadowOf(main).getNextStartedActivity();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, own).setup().get();
        TestApp.waitUntil(() -> profile.userInfo != null);
        assertEquals(uid, profile.userInfo.getUid());
        // The expected nickname ends in the last four digits of the number used to sign in.
        assertEquals("用户0651", profile.nicknameText.getText().toString());
        profile.editButton.performClick();
        assertEquals(ProfileUpdateActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }
}
