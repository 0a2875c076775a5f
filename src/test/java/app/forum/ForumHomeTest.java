/*
 * Drives the forum tab of MainActivity against ForumRoutes fixtures, with twelve posts by a
 * followed author. The latest-posts list shows them ten at a time: pull-up loads the rest, and
 * pull-down clears the list and reloads the first page. The unread badge on the tab and on the
 * main screen stays shown until the follow page is opened, and that page pages the same way. The
 * second test detaches and reattaches ForumHomeFragment and checks that its pager still holds both
 * child fragments. Both tests reach the fragment through the static ForumHomeFragment.instance,
 * which exists only after the tab click.
 */
package app.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.zentavio.mobile.R;
import com.zentavio.mobile.page.MainActivity;
import com.zentavio.mobile.page.forum.ForumFixtures;

import backend.ForumRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import support.TestApp;

/** 社区标签：最新帖子分页、下拉刷新、关注的人有新帖的标记、关注页 */
@RunWith(RobolectricTestRunner.class)
public class ForumHomeTest {

    @Test
    public void forumTabPagesPostsAndMarksFollowedOnes() {
        int me = ForumFixtures.signIn("13900000101");
        int author = ForumFixtures.user("13900000102", "阿黄");
        ForumRoutes forum = ForumFixtures.forum();
        // Posts are added oldest first and listed newest first. The first page therefore runs from
        // 帖子11 down to 帖子2, and after loading more, position 10 holds 帖子1 and position 11 holds
        // 帖子0.
        for (int i = 0; i < 12; i++) forum.addPost(author, 0, "帖子" + i);
        // This relation row makes the signed-in user follow the author, which is what lets the
        // badge appear and the follow page list these posts.
        forum.relations.add(ForumRoutes.map("rid", 1, "uid", me, "f_uid", author));

        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.tab_forum).performClick();
        // The instance check comes first because the fragment is created asynchronously after the
        // tab click; 10 is one page out of the 12 posts.
        TestApp.waitUntil(() -> ForumHomeFragment.instance != null && ForumHomeFragment.instance.noteFragment.posts.size() == 10);
        ForumHomeFragment home = ForumHomeFragment.instance;
        ForumIndexFragment index = home.noteFragment;
        assertEquals("帖子11", index.posts.get(0).getContent());
        assertEquals("阿黄", index.posts.get(0).getAuthor_info().getNickname());
        TestApp.waitUntil(() -> home.unreadBadge.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, main.forumNewView.getVisibility());

        TestApp.pullUp(index.scrollView);
        TestApp.waitUntil(() -> index.posts.size() > 10);
        assertEquals("帖子1", index.posts.get(10).getContent());
        TestApp.pullDown(index.scrollView);
        // Pull-down empties the adapter at once, so the count is 0 before the refreshed first page
        // of 10 arrives.
        assertEquals(0, index.listView.getCount());
        TestApp.waitUntil(() -> index.posts.size() == 10);

        // Opening the follow page is what clears the unread badge on both the tab and the main
        // screen.
        home.accountTabLayout.performClick();
        TestApp.waitUntil(() -> home.followFragment.posts.size() == 10);
        assertEquals(View.GONE, home.unreadBadge.getVisibility());
        assertEquals(View.GONE, main.forumNewView.getVisibility());
        TestApp.pullUp(home.followFragment.refreshView);
        // The follow page pages like the index page: 10 posts first, then all 12 after pull-up.
        TestApp.waitUntil(() -> home.followFragment.posts.size() == 12);
        TestApp.pullDown(home.followFragment.refreshView);
        assertEquals(0, home.followFragment.listView.getCount());
        TestApp.waitUntil(() -> home.followFragment.posts.size() == 10);
    }

    /** 社区页的视图重建（detach 再 attach）后还是原来那两页 */
    @Test
    public void forumTabKeepsItsTwoPagesWhenItsViewIsRebuilt() {
        ForumFixtures.signIn("13900000103");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.tab_forum).performClick();
        TestApp.waitUntil(() -> ForumHomeFragment.instance != null && ForumHomeFragment.instance.followFragment.isAdded());
        ForumHomeFragment home = ForumHomeFragment.instance;
        // commitNow applies the detach and attach synchronously, which tears down and rebuilds the
        // fragment's view; TestApp.idle then runs any work posted by the rebuild before the
        // checks.
        main.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        TestApp.idle();
        assertEquals(2, home.pagerAdapter.getCount());
        assertTrue(home.noteFragment.isAdded() && home.followFragment.isAdded());
    }
}
