/*
 * Handles a pull-down on the district list. It stamps the refresh header with the current date and
 * time, then asks ChooseDistrictActivity to reload districts; the reply later arrives through
 * DistrictCallback.
 */
package app.my.callback;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.zentavio.mobile.page.my.ChooseDistrictActivity;

public class DistrictRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    
    public final ChooseDistrictActivity activity;
    
    public DistrictRefreshListener(ChooseDistrictActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // The flags combine the date and the time with month and weekday names abbreviated,
        // formatted in the device's locale.
        String label = DateUtils.formatDateTime(activity.getApplicationContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        // Update the LastUpdatedLabel
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

        // Do work to refresh the list here.
        ChooseDistrictActivity.reloadDistricts(activity);
    }
}
