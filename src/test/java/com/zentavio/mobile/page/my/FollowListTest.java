/*
 * Seeds follow relations straight into the forum routes, then opens the follow list and the fan
 * list from the signed-in user's own profile. It checks paging of ten per load and that tapping a
 * fan opens that user's profile by uid.
 */
package com.zentavio.mobile.page.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zentavio.mobile.R;
import com.zentavio.mobile.page.forum.ForumFixtures;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.ForumRoutes;
import support.TestApp;

/** 关注列表和粉丝列表（分页），点一行打开该用户主页 */
@RunWith(RobolectricTestRunner.class)
public class FollowListTest {

    @Test
    public void followAndFanLists() {
        int me = ForumFixtures.signIn("13900000641");
        // Twelve followed users, each with a distinct number made from 10 plus the index, so the
        // list needs a second page.
        for (int i = 0; i < 12; i++) follow(me, ForumFixtures.user("139000007" + (10 + i), "关注" + i));
        int fan = ForumFixtures.user("13900000660", "粉丝");
        follow(fan, me);

        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        profile.findViewById(R.id.ll_follow).performClick();
        FollowListActivity follows = Robolectric.buildActivity(FollowListActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        TestApp.waitUntil(() -> follows.followList.size() == 10);
        TestApp.pullUp(follows.scrollView);
        TestApp.waitUntil(() -> follows.followList.size() == 12);
        // Index 11 is the twelfth user added, so this list keeps insertion order.
        assertEquals("关注11", follows.followList.get(11).getF_user_info().getNickname());

        profile.findViewById(R.id.ll_fan).performClick();
        FollowListActivity fans = Robolectric.buildActivity(FollowListActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        TestApp.waitUntil(() -> fans.followList.size() == 1);
        fans.listView.performItemClick(null, 0, 0);
        Intent open = shadowOf(fans).getNextStartedActivity();
        // The row passes the fan's uid as p_uid to the profile it opens.
        assertEquals(fan, open.getIntExtra("p_uid", 0));
    }

    /**
     * uid follows fUid. The relation gets a fresh id from the backend counter.
     */
    static void follow(int uid, int fUid) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("rid", TestApp.backend().db.nextId());
        r.put("uid", uid);
        r.put("f_uid", fUid);
        ForumRoutes.current.relations.add(r);
    }
}
