/*
 * Builds a forum with one followed author and one unfollowed user, then opens the followed-posts
 * page. Only the followed author's post must appear, and a like from the list row must update the
 * post. A pull to refresh empties the list and reloads it. Finally, the collections page must list
 * the collected post.
 */
package com.zentavio.mobile.page.forum;

import static org.junit.Assert.assertEquals;

import com.zentavio.mobile.R;
import com.zentavio.mobile.page.my.CollectIndexActivity;

import app.forum.collect.CollectFragment;
import backend.ForumRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import support.TestApp;

/** 关注的人的帖子页（列表里点赞）和我的收藏 */
@RunWith(RobolectricTestRunner.class)
public class ForumListsTest {

    @Test
    public void followedPostsWithRowLikeAndCollections() {
        int me = ForumFixtures.signIn("13900000601");
        int author = ForumFixtures.user("13900000602", "豆豆");
        ForumRoutes forum = ForumFixtures.forum();
        forum.addPost(ForumFixtures.user("13900000603", "路人"), 0, "不关注的人");
        int pid = (int) forum.addPost(author, 0, "关注的人").get("pid");
        // A relation row where uid follows f_uid; this is why only the author's post is expected
        // on the followed page.
        forum.relations.add(ForumRoutes.map("rid", 2, "uid", me, "f_uid", author));
        // A type 1 collect of the post by the signed-in user, which feeds the collections page.
        forum.collects.add(ForumRoutes.map("uid", me, "node_id", pid, "type", 1));

        ForumFollowActivity follow = Robolectric.setupActivity(ForumFollowActivity.class);
        TestApp.waitUntil(() -> follow.posts.size() == 1);
        assertEquals(pid, follow.posts.get(0).getPid());
        follow.adapter.getView(0, null, follow.listView).findViewById(R.id.ll_like).performClick();
        TestApp.waitUntil(() -> follow.posts.get(0).getIs_like() == 1);
        assertEquals(1, follow.posts.get(0).getLike_num());
        TestApp.pullDown(follow.scrollView);
        // Pulling down clears the list at once; the reload then brings the one post back.
        assertEquals(0, follow.listView.getCount());
        TestApp.waitUntil(() -> follow.posts.size() == 1);

        CollectIndexActivity collect = Robolectric.setupActivity(CollectIndexActivity.class);
        CollectFragment posts = collect.productFragment;
        TestApp.waitUntil(() -> posts.posts.size() == 1);
        assertEquals("关注的人", posts.posts.get(0).getContent());
        TestApp.pullDown(posts.refreshView);
        assertEquals(0, posts.listView.getCount());
        TestApp.waitUntil(() -> posts.posts.size() == 1);
    }
}
