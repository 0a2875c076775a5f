/*
 * Handles a pull-down on the address list. It stamps the refresh header with the current date and
 * time, then reloads the addresses, whose response later ends the refresh animation.
 */
package app.my.callback;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.zentavio.mobile.page.my.AddressListActivity;

public class AddressRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener<ListView> {

    public final AddressListActivity activity;

    public AddressRefreshListener(AddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> pullToRefreshView) {
        // Combines the show-time, show-date and abbreviate-all flags, giving a short date followed
        // by the time, formatted with the application context.
        String label = DateUtils.formatDateTime(activity.getApplicationContext(),
                System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        pullToRefreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        AddressListActivity.refreshAddresses(activity);
    }
}
