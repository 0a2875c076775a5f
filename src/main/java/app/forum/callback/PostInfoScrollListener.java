/*
 * Connects the post info page's pull gestures to loading. Pulling up calls loadReplies, and
 * pulling down calls loadPostInfo.
 */
package app.forum.callback;

import android.widget.ScrollView;

import com.zentavio.mobile.page.forum.ForumPostInfoActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 帖子刷新回调
 */
public class PostInfoScrollListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    public final ForumPostInfoActivity activity;

    public PostInfoScrollListener(ForumPostInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Pulling up loads more replies; pulling down reloads the post info.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> view) {
        ForumPostInfoActivity.loadReplies(activity);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> view) {
        ForumPostInfoActivity.loadPostInfo(activity);
    }
}
