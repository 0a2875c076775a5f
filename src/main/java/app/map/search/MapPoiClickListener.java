/*
 * Handles taps in the map picker's POI list. It records the tapped POI as the selection, centres
 * the map on it at zoom 16, and highlights its row in the adapter.
 */
package app.map.search;

import android.view.View;
import android.widget.AdapterView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.zentavio.mobile.page.common.MapChooseActivity;

/**
 * poi选择点击监听
 */
public class MapPoiClickListener implements AdapterView.OnItemClickListener {

    public final MapChooseActivity activity;

    public MapPoiClickListener(MapChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping the row that is already highlighted does nothing, which avoids a repeated
        // selection and camera move.
        if (position == MapChooseActivity.getPoiAdapter(activity).getSelectedPosition())
            return;
        MapChooseActivity.setSelectedPoi(activity, (PoiItem) MapChooseActivity.getPoiAdapter(activity).getItem(position));
        LatLng latLng = new LatLng(MapChooseActivity.getSelectedPoi(activity).getLatLonPoint()
                .getLatitude(), MapChooseActivity.getSelectedPoi(activity).getLatLonPoint().getLongitude());
        // 将图标向地图中心移动
        MapChooseActivity.setPoiMove(activity, true);
        // The POI flag was set just before this call, so MapCameraChangeListener skips the marker
        // animation and POI search for this move.
        MapChooseActivity.getMap(activity).moveCamera(
                CameraUpdateFactory.newLatLngZoom(latLng, 16f));
        MapChooseActivity.getPoiAdapter(activity).setSelectedPosition(position);
        MapChooseActivity.getPoiAdapter(activity).notifyDataSetChanged();
    }
}
