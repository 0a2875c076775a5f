/*
 * Connects the pull-to-refresh list to UserBlackListActivity.loadUsersFor. Pulling up loads more
 * with refresh set to false, and pulling down reloads with refresh set to true.
 */
package app.setting.handlers;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.zentavio.mobile.page.setting.UserBlackListActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class BlackListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    public final UserBlackListActivity activity;

    public BlackListRefreshListener(UserBlackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        UserBlackListActivity.loadUsersFor(activity, false);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-down first stamps the header's last-updated label with the current date and time in
        // abbreviated form. It then starts the reload.
        String label = DateUtils.formatDateTime(activity.getApplicationContext(),
                System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL
        );
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        UserBlackListActivity.loadUsersFor(activity, true);
    }
}
