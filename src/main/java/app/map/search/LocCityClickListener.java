/*
 * Picks the located city when its row is tapped, passing that entry's city code and name to
 * CityChooseActivity.selectCity. locCityList holds the single entry that CityDataRunnable fills
 * from loc_city.
 */
package app.map.search;

import android.view.View;
import android.widget.AdapterView;

import com.zentavio.mobile.page.common.CityChooseActivity;

/**
 * 定位地址点击监听
 */
public class LocCityClickListener implements AdapterView.OnItemClickListener {
    public final CityChooseActivity activity;

    public LocCityClickListener(CityChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CityChooseActivity.selectCity(activity, activity.locCityList.get(position).getCity_code(), activity.locCityList.get(position).getName());
    }
}
