/*
 * Covers another user's profile opened by p_uid. It checks the post list paging and pull-down
 * reset, toggling follow and blacklist, reporting through the more menu, opening a post, and the
 * likes view. Posts, reports and relations live in ForumRoutes, so the test reads the backend
 * directly to confirm each action reached the server.
 */
package com.zentavio.mobile.page.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zentavio.mobile.R;
import com.zentavio.mobile.page.forum.ForumFixtures;
import com.zentavio.mobile.page.forum.ForumLikeActivity;
import com.zentavio.mobile.page.forum.ForumPostInfoActivity;

import backend.ForumRoutes;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import support.TestApp;

/** 用户主页：资料和帖子（上拉翻页、下拉刷新）、关注和取消、拉黑和取消、举报；获赞一栏打开他收到的赞 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void postsFollowBlacklistAndReport() {
        ForumFixtures.signIn("13900000601");
        int other = ForumFixtures.user("13900000602", "小白");
        ForumRoutes forum = ForumRoutes.current;
        for (int i = 0; i < 12; i++) forum.addPost(other, 0, "帖子" + i);
        ProfileActivity page = Robolectric.buildActivity(ProfileActivity.class, new Intent().putExtra("p_uid", other)).setup().get();
        // Twelve posts with ten per page: the first load shows 10.
        TestApp.waitUntil(() -> page.postList.size() == 10);
        assertEquals("小白", page.nicknameText.getText().toString());

        TestApp.pullUp(page.refreshView);
        TestApp.waitUntil(() -> page.postList.size() == 12);
        TestApp.pullDown(page.refreshView);
        // A pull-down reloads from the start and drops back to the first page of 10.
        TestApp.waitUntil(() -> page.postList.size() == 10 && !page.refreshView.isRefreshing());

        page.followButton.performClick();
        TestApp.waitUntil(() -> page.isFollow == 1);
        // Following the user raises their fan count to 1, and a second click returns it to 0.
        assertEquals("1", page.fanNumText.getText().toString());
        page.followButton.performClick();
        TestApp.waitUntil(() -> page.isFollow == 0);
        assertEquals("0", page.fanNumText.getText().toString());

        page.moreButton.performClick();
        // Item 0 of the more menu is blacklist, which asks for confirmation first.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ForumFixtures.confirm();
        TestApp.waitUntil(() -> page.isUserBlack == 1);
        // While blacked, the follow button turns into the unblock action, so clicking it again
        // clears the blacklist.
        assertEquals("取消拉黑", page.followButton.getText().toString());
        page.followButton.performClick();
        TestApp.waitUntil(() -> page.isUserBlack == 0);

        int reportsBefore = forum.reports.size();
        page.moreButton.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // Item 1 is report. The report records the user's uid with node type 1.
        ForumFixtures.choose(null);
        TestApp.waitUntil(() -> forum.reports.size() > reportsBefore);
        Map<String, Object> report = forum.reports.get(forum.reports.size() - 1);
        assertEquals(other, report.get("node_id"));
        assertEquals(1, report.get("node_type"));

        page.postListView.performItemClick(null, 0, 0);
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(ForumPostInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(page.postList.get(0).getPid(), detail.getIntExtra("pid", 0));

        // 赞了他的帖子后，获赞一栏打开他收到的赞
        page.postAdapter.getView(0, null, page.postListView).findViewById(R.id.ll_like).performClick();
        TestApp.waitUntil(() -> page.postList.get(0).getIs_like() == 1);
        // This ll_like is found on the page itself, not in a row. It opens the likes this user
        // received, keyed by p_uid.
        page.findViewById(R.id.ll_like).performClick();
        Intent likeList = shadowOf(page).getNextStartedActivity();
        assertEquals(other, likeList.getIntExtra("p_uid", 0));
        ForumLikeActivity likes = Robolectric.buildActivity(ForumLikeActivity.class, likeList).setup().get();
        TestApp.waitUntil(() -> likes.likes.size() == 1);
        assertEquals(page.postList.get(0).getPid(), likes.likes.get(0).getPid());
    }
}
