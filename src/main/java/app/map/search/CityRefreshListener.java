package app.map.search;

import android.widget.ScrollView;

import com.zentavio.mobile.page.common.CityChooseActivity;

/**
 * 下拉刷新监听
 */
public class CityRefreshListener implements d.h.a.a.m.e_2<ScrollView> {
    public final CityChooseActivity activity;

    public CityRefreshListener(CityChooseActivity activity) {
        this.activity = activity;
    }

    /**
     * a is left empty; only b reloads the city lists.
     */
    @Override
    public void a(d.h.a.a.m<ScrollView> pullToRefreshView) {

    }

    @Override
    public void b(d.h.a.a.m<ScrollView> pullToRefreshView) {
        CityChooseActivity.loadCityData(activity);
    }
}
