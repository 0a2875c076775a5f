/*
 * Parses a district reply on the UI thread and updates ChooseDistrictActivity in place. When
 * return_code is 1000 and district_list is non-empty, the list replaces the activity's districts
 * and the adapter is refreshed. An empty list calls finishWithDistrict instead, and other codes
 * toast return_info. Every one of these paths, and any caught exception, then clears the spinner
 * and the progress indicator.
 */
package app.my.callback;

import com.zentavio.mobile.domain.DistrictItem;
import com.zentavio.mobile.page.my.ChooseDistrictActivity;

import app.util.JsonHelper;
import app.util.ToastUtil;

import java.util.List;

import org.json.JSONObject;

public class DistrictResultTask implements Runnable {
    public final DistrictCallback callback;
    public final String response;
    
    public DistrictResultTask(DistrictCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getInt("return_code") == 1000) {
                // getString returns the text of data even when it is a nested object, so reparsing
                // it works either way.
                json = new JSONObject(json.getString("data"));
                List<DistrictItem> districts = JsonHelper.parseJsonList(json.getString("district_list"), new DistrictItem());
                if (districts.size() > 0) {
                    // Clearing before addAll replaces the old districts instead of appending the
                    // new ones after them.
                    callback.activity.districts.clear();
                    callback.activity.listView.onRefreshComplete();
                    callback.activity.districts.addAll(districts);
                    callback.activity.districtAdapter.notifyDataSetChanged();
                } else {
                    // An empty district_list hands control to finishWithDistrict instead of
                    // showing an empty list.
                    ChooseDistrictActivity.finishWithDistrict(callback.activity);
                }
            } else {
                ToastUtil.showToast(callback.activity.context, json.getString("return_info"));
            }
        } catch (Exception ex) {}
        
        // Reached after the success path, the error-code path and any caught exception, so the
        // spinner and progress always close.
        callback.activity.listView.onRefreshComplete();
        callback.activity.hideProgress();
    }
}
