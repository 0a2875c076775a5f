/*
 * Listens to both pull directions of the pet list's pull-to-refresh view and turns each into a
 * loadPets call on the activity. Only the pull-down path updates the loading header's last-updated
 * text.
 */
package app.my.callback;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.zentavio.mobile.page.my.UserPetListActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class PetListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    public final UserPetListActivity activity;

    public PetListRefreshListener(UserPetListActivity activity) { this.activity = activity; }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // onPullUpToRefresh reloads with false; onPullDownToRefresh reloads with true after stamping the current time.
        activity.loadPets(false);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // FORMAT_SHOW_TIME, FORMAT_SHOW_DATE and FORMAT_ABBREV_ALL combine into one label holding
        // date and time with abbreviated month and weekday names, in the device locale.
        String label = DateUtils.formatDateTime(
                activity.getApplicationContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        activity.loadPets(true);
    }
}
