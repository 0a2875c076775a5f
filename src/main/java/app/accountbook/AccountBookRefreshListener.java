/*
 * Connects the account book's pull-to-refresh gestures to the fragment's static reload helpers.
 */
package app.accountbook;

import android.text.format.DateUtils;
import android.widget.ScrollView;

public class AccountBookRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final AccountBookFragment fragment;

    public AccountBookRefreshListener(AccountBookFragment fragment) {
        this.fragment = fragment;
    }

    // Loads the next page.
    @Override
    public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ScrollView> refreshView) {
        AccountBookFragment.reloadAccounts(fragment, false);
    }

    // Reloads from the first page and updates the statistics.
    @Override
    public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ScrollView> refreshView) {
        // The current time, formatted with abbreviated date and time, becomes the last-updated
        // label of the pull-down header.
        String label = DateUtils.formatDateTime(fragment.getActivity(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME |
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // The cursor is reset inside the reload, so the statistics request can go out straight
        // after it, independent of the list reload.
        AccountBookFragment.reloadAccounts(fragment, true);
        AccountBookFragment.reloadStatics(fragment);
    }

}
