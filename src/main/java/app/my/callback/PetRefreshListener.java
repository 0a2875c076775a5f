/*
 * Connects the pet profile's two-direction scroll refresh to ProfilePetActivity's loaders. Only
 * the pull-down path touches the header label, and only it refreshes the pet info as well as the
 * posts.
 */
package app.my.callback;

import android.text.format.DateUtils;
import android.widget.ScrollView;

import com.zentavio.mobile.page.my.ProfilePetActivity;

/**
 * onPullUpToRefresh loads posts with false. onPullDownToRefresh stamps the last-updated label, then loads posts with true and
 * fetches pet info.
 */
public class PetRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ScrollView> {

    /**
     * Supplies both the loaders' target and the application context used for date formatting.
     */
    public final ProfilePetActivity activity;

    public PetRefreshListener(ProfilePetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ScrollView> refreshView) {
        ProfilePetActivity.loadPosts(activity, false);
    }

    @Override
    public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ScrollView> refreshView) {
        // Formats the current time as an abbreviated date plus the time.
        String label = DateUtils.formatDateTime(activity.getApplicationContext(),
                System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        ProfilePetActivity.loadPosts(activity, true);
        ProfilePetActivity.fetchPetInfo(activity);
    }
}
