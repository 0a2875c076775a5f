/*
 * Handles the confirm button on the map picker: it confirms only once a POI has been selected, and
 * otherwise shows a toast asking the user to choose an address.
 */
package app.map.search;

import android.view.View;

import com.zentavio.mobile.page.common.MapChooseActivity;

import app.util.ToastUtil;

/**
 * 确认按钮
 */
public class MapConfirmClickListener implements View.OnClickListener {
    public final MapChooseActivity activity;

    public MapConfirmClickListener(MapChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (MapChooseActivity.getSelectedPoi(activity) != null) {
            MapChooseActivity.confirmSelection(activity);
        } else {
            ToastUtil.show(activity.context, "请选择地址");
        }
    }
}
