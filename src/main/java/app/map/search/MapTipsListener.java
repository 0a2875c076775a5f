/*
 * Fills the map search box's suggestion dropdown from input tips. For rCode 1000, the tips are
 * stored on the activity, their names go into a fresh ArrayAdapter, and the dropdown is shown if a
 * search was waiting. Any other code is shown in a toast.
 */
package app.map.search;

import android.widget.ArrayAdapter;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.zentavio.mobile.R;
import com.zentavio.mobile.page.common.MapChooseActivity;

import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MapTipsListener implements Inputtips.InputtipsListener {
    public final MapChooseActivity activity;

    public MapTipsListener(MapChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        if (rCode == 1000) {
            // The full Tip list is stored before the adapter is built, so a selection can be
            // matched back to its Tip by position.
            MapChooseActivity.setTips(activity, tipList);
            //获取联想词列表
            List<String> tipNames = new ArrayList<String>();
            for (int i = 0; i < tipList.size(); i++) {
                tipNames.add(tipList.get(i).getName());
            }
            //设置AutoCompleteTextView的联想选单
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                    activity.getApplicationContext(),
                    R.layout.item_route_input, tipNames);
            // A new adapter replaces the old one on every callback, so earlier suggestions are not
            // kept.
            MapChooseActivity.getSearchInput(activity).setAdapter(adapter);
            adapter.notifyDataSetChanged();

            //如果用户正在等待搜索联想词
            if (MapChooseActivity.isSearchPending(activity)) {
                //设置为空闲
                MapChooseActivity.setSearchPending(activity, false);
                //显示下拉框
                MapChooseActivity.getSearchInput(activity).showDropDown();
            }
        } else {
            // The raw rCode is shown in the toast and the existing suggestions stay in place.
            ToastUtil.showToast(activity.context, "erroCode " + rCode);
        }
    }
}
