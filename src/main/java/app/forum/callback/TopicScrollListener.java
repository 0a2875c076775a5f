/*
 * Connects the topic page's pull gestures to ForumTopicActivity.loadTopic with a boolean flag for
 * each direction.
 */
package app.forum.callback;

import android.widget.ScrollView;

import com.zentavio.mobile.page.forum.ForumTopicActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 帖子列表滚动监听器
 */
public class TopicScrollListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    public final ForumTopicActivity activity;

    public TopicScrollListener(ForumTopicActivity activity) {
        this.activity = activity;
    }

    /**
     * onPullUpToRefresh passes false and onPullDownToRefresh passes true to loadTopic. Swapping them swaps the two behaviours.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> view) {
        ForumTopicActivity.loadTopic(activity, false);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> view) {
        ForumTopicActivity.loadTopic(activity, true);
    }
}
