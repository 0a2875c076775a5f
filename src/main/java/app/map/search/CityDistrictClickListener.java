/*
 * Opens the district chooser for the tapped province and waits for its result under request code
 * 1001. The province id is passed as parent_id, along with is_city set to true.
 */
package app.map.search;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zentavio.mobile.page.common.CityChooseActivity;
import com.zentavio.mobile.page.my.ChooseDistrictActivity;

/**
 * 跳转至'地点行政区域选择页'
 */
public class CityDistrictClickListener implements AdapterView.OnItemClickListener {
    public final CityChooseActivity activity;

    public CityDistrictClickListener(CityChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes provinceList directly, so the list must stay in the same order as the
        // adapter's rows.
        activity.startActivityForResult(new Intent(activity.mContext, ChooseDistrictActivity.class).putExtra("parent_id", activity.provinceList.get(position).getId())
                .putExtra("is_city", true), 1001);
    }
}
