/*
 * Handles pull-to-refresh for the wallet log. Pulling up loads the next page with loadLogs(false).
 * Pulling down sets the last-updated label to the current date and time, then reloads with
 * loadLogs(true).
 */
package app.wallet;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.zentavio.mobile.page.member.WalletLogActivity;

public class WalletLogRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    public final WalletLogActivity activity;

    public WalletLogRefreshListener(WalletLogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> view) {
        WalletLogActivity.loadLogs(this.activity, false);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> view) {
        // The flags combine so the label shows both date and time in abbreviated form.
        String text = DateUtils.formatDateTime(this.activity.getApplicationContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        view.getLoadingLayoutProxy().setLastUpdatedLabel(text);

        WalletLogActivity.loadLogs(this.activity, true);
    }
}
