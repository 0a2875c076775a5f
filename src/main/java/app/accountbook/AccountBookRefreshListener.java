package app.accountbook;

import android.text.format.DateUtils;
import android.widget.ScrollView;

public class AccountBookRefreshListener implements d.h.a.a.m.e_2<ScrollView> {

    public final AccountBookFragment fragment;

    public AccountBookRefreshListener(AccountBookFragment fragment) {
        this.fragment = fragment;
    }

    // Loads the next page.
    @Override
    public void a(d.h.a.a.m<ScrollView> refreshView) {
        AccountBookFragment.reloadAccounts(fragment, false);
    }

    // Reloads from the first page and updates the statistics.
    @Override
    public void b(d.h.a.a.m<ScrollView> refreshView) {
        String label = DateUtils.formatDateTime(fragment.getActivity(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME |
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        AccountBookFragment.reloadAccounts(fragment, true);
        AccountBookFragment.reloadStatics(fragment);
    }

}
