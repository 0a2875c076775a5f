/*
 * Adapts the profile screen's pull-to-refresh ScrollView to two static helpers on ProfileActivity,
 * each given the held activity. The passed-in view is used only on the pull-down path.
 */
package app.my.callback;

import android.text.format.DateUtils;
import android.widget.ScrollView;

import com.zentavio.mobile.page.my.ProfileActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class ProfileRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    public final ProfileActivity activity;

    public ProfileRefreshListener(ProfileActivity activity) { this.activity = activity; }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Pull-up loads more; pull-down stamps the current date and time as the
        // last-updated label, then reloads the profile.
        ProfileActivity.loadMorePosts(activity);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // The flags combine into one label with date and time and abbreviated month and weekday
        // names, in the device locale.
        String label = DateUtils.formatDateTime(
                activity.getApplicationContext(),
                System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);
        // The label is set before reloadProfile is called, so it shows the time of the pull rather
        // than the time of the reply.
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        ProfileActivity.reloadProfile(activity);
    }
}
