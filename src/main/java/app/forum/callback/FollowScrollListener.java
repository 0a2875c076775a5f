package app.forum.callback;

import android.widget.ScrollView;

import com.zentavio.mobile.page.forum.ForumFollowActivity;

import d.h.a.a.m;

/**
 * 关注滚动监听器
 */
public class FollowScrollListener implements m.e_2<ScrollView> {
    public final ForumFollowActivity activity;

    public FollowScrollListener(ForumFollowActivity req) {
        activity = req;
    }

    @Override
    public void a(m<ScrollView> view) {
        ForumFollowActivity.refresh(activity);
    }

    /**
     * Clears posts and resets lastId to 0 before refresh. a refreshes keeping both.
     */
    @Override
    public void b(m<ScrollView> view) {
        activity.posts.clear();
        activity.lastId = 0;
        ForumFollowActivity.refresh(activity);
    }
}
