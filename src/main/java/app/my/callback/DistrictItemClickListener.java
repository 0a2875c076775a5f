/*
 * Walks the district hierarchy one level per tap and finishes once a city is settled. In city mode
 * a tap either descends one level or records the name and city code and returns. Otherwise each
 * picked name is appended to districtName and the children of the picked entry are reloaded.
 */
package app.my.callback;

import android.view.View;
import android.widget.AdapterView;

import com.zentavio.mobile.page.my.ChooseDistrictActivity;

import app.util.StringUtils;

public class DistrictItemClickListener implements AdapterView.OnItemClickListener {

    public final ChooseDistrictActivity activity;

    public DistrictItemClickListener(ChooseDistrictActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows are offset by one, so a row at position reads districts.get(position - 1).
        if (activity.isCity) {
            // An entry without a city code at the top level (parentId 0) is treated as a
            // container, so the tap opens its children instead of finishing.
            if (StringUtils.isNullOrEmpty(activity.districts.get(position - 1).getCity_code())) {
                if (activity.parentId == 0) {
                    activity.parentId = activity.districts.get(position - 1).getId();
                    ChooseDistrictActivity.reloadDistricts(activity);
                    return;
                } else {
                    // Below the top level the entry is accepted even without a city code, so
                    // cityCode may be set to an empty value.
                    activity.districtName = activity.districts.get(position - 1).getName();
                }
            } else {
                activity.districtName = activity.districts.get(position - 1).getName();
            }
            activity.cityCode = activity.districts.get(position - 1).getCity_code();
            ChooseDistrictActivity.finishWithDistrict(activity);
        } else {
            // Names accumulate with a trailing space; picking A and then B adds "A B " to
            // districtName.
            activity.districtName += (activity.districts.get(position - 1).getName() + " ");
            activity.districtCode = activity.districts.get(position - 1).getDistrict_code();
            activity.cityCode = activity.districts.get(position - 1).getCity_code();
            // The picked id becomes the parent for the next reload.
            activity.parentId = activity.districts.get(position - 1).getId();
            ChooseDistrictActivity.reloadDistricts(activity);
        }
    }
}
