/*
 * Parses the city-list response on the UI thread, fills the city-choose activity's province,
 * hot-city and located-city lists, and then refreshes their three adapters. The response must
 * carry return_code 1000 and a data field whose value is itself a JSON string holding
 * province_list, hot_list and loc_city. After both the success and the failure paths, the
 * pull-to-refresh view is told that the refresh has finished.
 */
package app.map.search;

import com.zentavio.mobile.domain.DistrictItem;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonHelper;
import app.util.ToastUtil;

/**
 * 调接口成功Runnable
 */
public class CityDataRunnable implements Runnable {
    public final CityDataCallback owner;
    public final String json;

    public CityDataRunnable(CityDataCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        // Any exception, such as a missing key, skips the remaining updates. Lists already
        // replaced stay replaced; the adapters are still notified and a message is shown.
        try {
            JSONObject jsonObject = new JSONObject(json);
            int return_code = jsonObject.getInt("return_code");
            if (return_code == 1000) {
                // data arrives as a string, so it is parsed a second time rather than read with
                // getJSONObject.
                JSONObject data = new JSONObject(jsonObject.getString("data"));

                List<DistrictItem> province_list = JsonHelper.parseJsonList(data.getString("province_list"), new DistrictItem());
                // A null parse result leaves the previous province list as it was instead of
                // clearing it.
                if (province_list != null) {
                    owner.activity.provinceList.clear();
                    owner.activity.provinceList.addAll(province_list);
                }

                List<DistrictItem> hot_list = JsonHelper.parseJsonList(data.getString("hot_list"), new DistrictItem());
                if (hot_list != null) {
                    owner.activity.hotCityList.clear();
                    owner.activity.hotCityList.addAll(hot_list);
                }

                // loc_city is a single object, so a non-null result replaces locCityList with a
                // one-entry list.
                DistrictItem districtItem = JsonHelper.parseJsonObject(data.getString("loc_city"), new DistrictItem());
                if (districtItem != null) {
                    owner.activity.locCityList.clear();
                    owner.activity.locCityList.add(districtItem);
                }

                owner.activity.provinceAdapter.notifyDataSetChanged();
                owner.activity.locCityAdapter.notifyDataSetChanged();
                owner.activity.hotCityAdapter.notifyDataSetChanged();
            } else {
                // Any other return code shows the server's return_info text and leaves the lists
                // and adapters unchanged.
                ToastUtil.show(owner.activity.mContext, jsonObject.getString("return_info"));
            }
        } catch (Exception e) {
            owner.activity.provinceAdapter.notifyDataSetChanged();
            owner.activity.locCityAdapter.notifyDataSetChanged();
            owner.activity.hotCityAdapter.notifyDataSetChanged();
            ToastUtil.show(owner.activity.mContext, "数据获取失败");
        }
        owner.activity.refreshView.onRefreshComplete();
    }
}
