/*
 * Exercises the topic list and a topic's page. The list keeps one fragment per topic type behind
 * its tabs. Clicking a topic starts ForumTopicActivity with its topic_id, and the topic page shows
 * its header and only its own posts. The publish entry passes the topic name on. A second test
 * recreates the list activity and checks that each tab still loads its own type.
 */
package com.zentavio.mobile.page.forum;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.forum.ForumTopicListFragment;

import backend.ForumRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import support.TestApp;

/** 话题列表（按类型分页）→ 话题页：头部、帖子、发帖入口 */
@RunWith(RobolectricTestRunner.class)
public class ForumTopicTest {

    @Test
    public void topicListOpensTopicWithItsPosts() {
        int me = ForumFixtures.signIn("13900000201");
        ForumRoutes forum = ForumFixtures.forum();
        // Topic 901 has type 2, so it appears in the picture tab (fragment 1) after the topic the
        // backend already has there.
        forum.addTopic(901, "遛狗", 2);
        forum.addPost(me, 901, "今天去公园");
        forum.addPost(me, 0, "不在话题里");

        ForumTopicListActivity list = Robolectric.setupActivity(ForumTopicListActivity.class);
        list.pictureTab.performClick();
        ForumTopicListFragment picture = list.fragments.get(1);
        // The picture tab holds the existing topic plus 901, so position 1 is the new one.
        TestApp.waitUntil(() -> picture.topics.size() == 2);
        assertEquals("遛狗", picture.topics.get(1).getTopic_name());
        TestApp.pullDown(picture.scrollView);
        // Pulling down empties the list at once, then the two topics come back.
        assertEquals(0, picture.listView.getCount());
        TestApp.waitUntil(() -> picture.topics.size() == 2);
        picture.listView.performItemClick(null, 1, 0);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(901, open.getIntExtra("topic_id", 0));

        ForumTopicActivity topic = Robolectric.buildActivity(ForumTopicActivity.class, open).setup().get();
        TestApp.waitUntil(() -> topic.posts.size() == 1);
        assertEquals("今天去公园", topic.posts.get(0).getContent());
        assertEquals("遛狗", topic.titleView.getText().toString());
        // The topic page's info list has exactly one row, the topic header.
        assertEquals(1, topic.infoListView.getAdapter().getCount());
        TestApp.pullDown(topic.scrollView);
        // Only the post with topic 901 appears; the post with topic 0 is left out.
        assertEquals(0, topic.postListView.getCount());
        TestApp.waitUntil(() -> topic.posts.size() == 1);
        assertEquals(View.VISIBLE, topic.publishWrap.getVisibility());
        topic.publishWrap.performClick();
        // The publish entry starts a for-result page carrying the topic name.
        assertEquals("遛狗", shadowOf(topic).getNextStartedActivityForResult().intent.getStringExtra("topic_name"));
    }

    /** 旋转屏幕重建后，各页仍按自己的类型加载，点话题仍打开话题页 */
    @Test
    public void topicListWorksAfterRotation() {
        ForumFixtures.signIn("13900000202");
        ForumFixtures.forum();
        // recreate() rebuilds the activity the way a rotation does; the fragments read below
        // belong to the new instance.
        ForumTopicListActivity list = Robolectric.buildActivity(ForumTopicListActivity.class).setup().recreate().get();
        ForumTopicListFragment hot = list.fragments.get(0);
        TestApp.waitUntil(() -> hot.topics.size() > 0);
        // The first tab still loads its own type; its first topic is named "关注" and opens topic id
        // 1.
        assertEquals("关注", hot.topics.get(0).getTopic_name());
        hot.listView.performItemClick(null, 0, 0);
        assertEquals(1, shadowOf(list).getNextStartedActivity().getIntExtra("topic_id", 0));
        list.pictureTab.performClick();
        TestApp.waitUntil(() -> list.fragments.get(1).topics.size() > 0);
        // After switching tabs, the picture fragment loads its own type again, starting with "晒宠".
        assertEquals("晒宠", list.fragments.get(1).topics.get(0).getTopic_name());
    }
}
