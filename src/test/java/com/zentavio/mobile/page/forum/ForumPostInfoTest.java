/*
 * Exercises the post detail page against the backend. It covers like and unlike together with the
 * like list, follow and unfollow with confirmation, collect, report, and deleting one's own post.
 * It also checks that the more and comment buttons do nothing until the post has loaded. open
 * builds the page from a "pid" extra and waits until the post is loaded; ForumReplyTest reuses it.
 */
package com.zentavio.mobile.page.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.zentavio.mobile.R;

import backend.ForumRoutes;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import support.TestApp;

/** 帖子详情：点赞（头像进入点赞列表）、赞过的人、收藏、关注作者、举报、删除自己的帖子 */
@RunWith(RobolectricTestRunner.class)
public class ForumPostInfoTest {

    static ForumPostInfoActivity open(int pid) {
        Intent intent = new Intent().putExtra("pid", pid);
        ForumPostInfoActivity page = Robolectric.buildActivity(ForumPostInfoActivity.class, intent).setup().get();
        // Many page actions need the loaded post, so callers get the page only after exactly one
        // post is in its list.
        TestApp.waitUntil(() -> page.posts.size() == 1);
        return page;
    }

    @Test
    public void likeCollectFollowReportAndDelete() {
        int me = ForumFixtures.signIn("13900000301");
        int author = ForumFixtures.user("13900000302", "大黄");
        ForumRoutes forum = ForumFixtures.forum();
        int pid = (int) forum.addPost(author, 0, "我家狗会握手").get("pid");
        ForumPostInfoActivity page = open(pid);

        // Liking puts the signed-in user first in the page's like list and shows the like-list
        // area, which opens ForumLikeActivity.
        page.likeLayout.performClick();
        TestApp.waitUntil(() -> page.posts.get(0).getIs_like() == 1);
        assertEquals(me, page.likes.get(0).getUid());
        assertEquals(View.VISIBLE, page.likeListWrap.getVisibility());
        page.likeListWrap.performClick();
        Intent likeList = shadowOf(page).getNextStartedActivity();
        ForumLikeActivity likes = Robolectric.buildActivity(ForumLikeActivity.class, likeList).setup().get();
        TestApp.waitUntil(() -> likes.likes.size() == 1);
        assertEquals("用户0301", likes.likes.get(0).getUser_info().getNickname());
        TestApp.pullDown(likes.listView);
        assertEquals(2, likes.listView.getRefreshableView().getCount()); // 只剩刷新头和尾
        TestApp.waitUntil(() -> likes.likes.size() == 1);
        // A second tap on the same control unlikes, which empties the like list.
        page.likeLayout.performClick();
        TestApp.waitUntil(() -> page.posts.get(0).getIs_like() == 0);
        assertEquals(0, page.likes.size());

        // getView with a null convertView builds a new row from the current state each time, so
        // the second tap sees the followed state and asks for confirmation.
        page.postAdapter.getView(0, null, page.infoListView).findViewById(R.id.btn_follow).performClick();
        TestApp.waitUntil(() -> page.followState == 1);
        page.postAdapter.getView(0, null, page.infoListView).findViewById(R.id.btn_follow).performClick();
        ForumFixtures.confirm();
        TestApp.waitUntil(() -> page.followState == 0);

        page.moreButton.performClick();
        ForumFixtures.choose("collect");
        TestApp.waitUntil(() -> page.isCollected);
        int reportsBefore = forum.reports.size();
        page.moreButton.performClick();
        ForumFixtures.choose("report");
        // After "report", a second menu opens; passing null picks its first reason.
        ForumFixtures.choose(null);
        TestApp.waitUntil(() -> forum.reports.size() > reportsBefore);
        Map<String, Object> report = forum.reports.get(forum.reports.size() - 1);
        assertEquals(pid, report.get("node_id"));
        // Reports record the post id as node_id with node_type 2 and a non-empty reason text.
        assertEquals(2, report.get("node_type"));
        assertTrue(((String) report.get("content")).length() > 0);

        // Delete is offered on one's own post; after confirmation the page finishes and the
        // backend marks the post with is_delete 1.
        int own = (int) forum.addPost(me, 0, "我的帖子").get("pid");
        ForumPostInfoActivity mine = open(own);
        mine.moreButton.performClick();
        ForumFixtures.choose("delete");
        ForumFixtures.confirm();
        TestApp.waitUntil(mine::isFinishing);
        assertEquals(1, forum.posts.get(own).get("is_delete"));
    }

    /** 帖子没加载到（断网）时点“更多”“评论”不做事；下拉重新加载后照常 */
    @Test
    public void moreAndCommentWaitForThePost() {
        ForumFixtures.signIn("13900000303");
        int pid = (int) ForumFixtures.forum().addPost(ForumFixtures.user("13900000304", "花花"), 0, "下雨了").get("pid");
        ForumPostInfoActivity page;
        // Cutting both schemes makes the first load fail with the connect-error toast, so the page
        // has no post.
        TestApp.offline("http", "https");
        page = Robolectric.buildActivity(ForumPostInfoActivity.class, new Intent().putExtra("pid", pid)).setup().get();
        TestApp.waitUntil(() -> page.getString(R.string.connect_error).equals(ShadowToast.getTextOfLatestToast()));
        TestApp.online();
        // Without a loaded post these taps must open neither a menu dialog nor the reply popup.
        page.moreButton.performClick();
        page.commentButton.performClick();
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(page.replyPopup);
        // Pulling down loads the post again, and after that the comment button opens the popup.
        TestApp.pullDown(page.scrollWrap);
        TestApp.waitUntil(() -> page.posts.size() == 1);
        page.commentButton.performClick();
        assertTrue(page.replyPopup.isShowing());
    }
}
