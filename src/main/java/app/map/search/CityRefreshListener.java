/*
 * Connects the city screen's pull-to-refresh scroll view to data loading by calling
 * CityChooseActivity.loadCityData on each pull-down. The refresh indicator is ended separately, by
 * CityDataRunnable or CityErrorRunnable.
 */
package app.map.search;

import android.widget.ScrollView;

import com.zentavio.mobile.page.common.CityChooseActivity;

/**
 * 下拉刷新监听
 */
public class CityRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ScrollView> {
    public final CityChooseActivity activity;

    public CityRefreshListener(CityChooseActivity activity) {
        this.activity = activity;
    }

    /**
     * onPullUpToRefresh is left empty; only onPullDownToRefresh reloads the city lists.
     */
    @Override
    public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ScrollView> pullToRefreshView) {

    }

    @Override
    public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ScrollView> pullToRefreshView) {
        // The static helper takes the activity as its argument, so this listener holds no loading
        // state of its own.
        CityChooseActivity.loadCityData(activity);
    }
}
