package app.my.callback;

import android.text.format.DateUtils;
import android.widget.ScrollView;

import com.zentavio.mobile.page.my.ProfileActivity;

import d.h.a.a.m;

public class ProfileRefreshListener implements m.e_2<ScrollView> {
    public final ProfileActivity activity;

    public ProfileRefreshListener(ProfileActivity activity) { this.activity = activity; }

    @Override
    public void a(m<ScrollView> refreshView) {
        // a reloads the profile; b stamps the current date and time as the last-updated label,
        // then loads more.
        ProfileActivity.reloadProfile(activity);
    }

    @Override
    public void b(m<ScrollView> refreshView) {
        String label = DateUtils.formatDateTime(
                activity.getApplicationContext(),
                System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);
        // Set before loading, so the label is already shown while the load runs.
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        ProfileActivity.loadMoreProfile(activity);
    }
}
