/*
 * Makes both pull directions on the family member list refetch members through fetchMembersFrom.
 * Only pull-down also updates the last-updated label. PetOwnerLoadTask then replaces the list with
 * the reply and closes the refresh.
 */
package note.create;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.zentavio.mobile.page.note.UserPetFamilyActivity;

public class PetFamilyRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    
    public final UserPetFamilyActivity activity;
    
    public PetFamilyRefreshListener(UserPetFamilyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        String label = DateUtils.formatDateTime(activity.getApplicationContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        // Update the LastUpdatedLabel
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

        // Do work to refresh the list here.
        UserPetFamilyActivity.fetchMembersFrom(activity);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-up runs the same fetch as pull-down, so no paging cursor is kept here.
        UserPetFamilyActivity.fetchMembersFrom(activity);
    }
}
