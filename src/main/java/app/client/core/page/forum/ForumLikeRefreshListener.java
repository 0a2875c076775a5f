/*
 * Connects the like list's pull gestures to ForumLikeActivity.loadLikes. A pull-down passes true
 * and a pull-up passes false, and both go to the same static method with this activity.
 */
package app.client.core.page.forum;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.zentavio.mobile.page.forum.ForumLikeActivity;

/**
 * 赞列表：下拉刷新，上拉加载更多
 */
public class ForumLikeRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    public final ForumLikeActivity activity;

    public ForumLikeRefreshListener(ForumLikeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        ForumLikeActivity.loadLikes(activity, true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        ForumLikeActivity.loadLikes(activity, false);
    }
}
