/*
 * Picks a city from the hot-city list by passing the tapped row's city code and name to
 * CityChooseActivity.selectCity. position indexes hotCityList directly.
 */
package app.map.search;

import android.view.View;
import android.widget.AdapterView;

import com.zentavio.mobile.page.common.CityChooseActivity;

/**
 * 热门城市点击监听
 */
public class HotCityClickListener implements AdapterView.OnItemClickListener {
    public final CityChooseActivity activity;

    public HotCityClickListener(CityChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CityChooseActivity.selectCity(activity, activity.hotCityList.get(position).getCity_code(), activity.hotCityList.get(position).getName());
    }
}
