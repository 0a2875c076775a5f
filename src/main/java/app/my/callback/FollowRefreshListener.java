/*
 * Drives paging of the follow list. Pulling down restarts from scratch, and pulling up loads more
 * using the current lastRid.
 */
package app.my.callback;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.zentavio.mobile.page.my.FollowListActivity;

public class FollowRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    
    public final FollowListActivity activity;
    
    public FollowRefreshListener(FollowListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Resetting lastRid to 0 and clearing the list first makes FollowLoadTask's addAll rebuild
        // the list rather than append a second copy.
        activity.lastRid = 0;
        activity.followList.clear();
        FollowListActivity.reloadFollowList(activity);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        FollowListActivity.reloadFollowList(activity);
    }
}
