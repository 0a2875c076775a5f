package app.my.callback;

import android.text.format.DateUtils;
import android.widget.ScrollView;

import com.zentavio.mobile.page.my.ProfilePetActivity;

/**
 * a() loads posts with false. b() stamps the last-updated label, then loads posts with true and
 * fetches pet info.
 */
public class PetRefreshListener implements d.h.a.a.m.e_2<ScrollView> {

    public final ProfilePetActivity activity;

    public PetRefreshListener(ProfilePetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d.h.a.a.m<ScrollView> refreshView) {
        ProfilePetActivity.loadPosts(activity, false);
    }

    @Override
    public void b(d.h.a.a.m<ScrollView> refreshView) {
        // The label shows the abbreviated date and time of this refresh.
        String label = DateUtils.formatDateTime(activity.getApplicationContext(),
                System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        ProfilePetActivity.loadPosts(activity, true);
        ProfilePetActivity.fetchPetInfo(activity);
    }
}
