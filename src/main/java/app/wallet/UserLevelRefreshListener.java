/*
 * Connects pull-to-refresh on the level screen's scroll view to a new rewards request: pulling
 * down reloads through requestRewardPoints, and pulling up does nothing.
 */
package app.wallet;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.zentavio.mobile.page.member.UserLevelDesActivity;

public class UserLevelRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final UserLevelDesActivity activity;

    public UserLevelRefreshListener(UserLevelDesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> view) {
        UserLevelDesActivity.requestRewardPoints(this.activity);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> view) {
    }
}
