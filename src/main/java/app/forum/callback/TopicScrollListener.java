package app.forum.callback;

import android.widget.ScrollView;

import com.zentavio.mobile.page.forum.ForumTopicActivity;

import d.h.a.a.m;

/**
 * 帖子列表滚动监听器
 */
public class TopicScrollListener implements m.e_2<ScrollView> {
    public final ForumTopicActivity require;

    public TopicScrollListener(ForumTopicActivity req) {
        require = req;
    }

    /**
     * a passes false and b passes true to refreshPosts. Swapping them swaps the two behaviours.
     */
    @Override
    public void a(m<ScrollView> view) {
        ForumTopicActivity.refreshPosts(require, false);
    }

    @Override
    public void b(m<ScrollView> view) {
        ForumTopicActivity.refreshPosts(require, true);
    }
}
