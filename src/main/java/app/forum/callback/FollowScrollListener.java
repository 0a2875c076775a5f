/*
 * Connects the follow page's pull gestures to ForumFollowActivity.refresh; a pull down first
 * empties the list and resets the lastId cursor.
 */
package app.forum.callback;

import android.widget.ScrollView;

import com.zentavio.mobile.page.forum.ForumFollowActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 关注滚动监听器
 */
public class FollowScrollListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    public final ForumFollowActivity activity;

    public FollowScrollListener(ForumFollowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> view) {
        // posts and lastId are left as they are, so the refresh carries on from the current
        // lastId.
        ForumFollowActivity.refresh(activity);
    }

    /**
     * Clears posts and resets lastId to 0 before refresh. onPullUpToRefresh refreshes keeping both.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> view) {
        activity.posts.clear();
        // The adapter is told about the cleared list at once, so the old rows disappear before the
        // new request returns.
        activity.adapter.notifyDataSetChanged();
        activity.lastId = 0;
        ForumFollowActivity.refresh(activity);
    }
}
