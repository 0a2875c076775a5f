/*
 * Reacts to the map camera settling on the address-picker screen by recording the new center
 * point. Only for moves not flagged as caused by a search or a POI tap does it also replay the
 * marker animation and search nearby POIs. Both flags are then cleared.
 */
package app.map.search;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.services.core.LatLonPoint;
import com.zentavio.mobile.page.common.MapChooseActivity;

/**
 * 视角改变监听
 */
public class MapCameraChangeListener implements AMap.OnCameraChangeListener {
    public final MapChooseActivity activity;

    public MapCameraChangeListener(MapChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCameraChange(CameraPosition position) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        // MapPoiClickListener sets the POI flag before it moves the camera, so that move does not
        // trigger a new POI search.
        if (!MapChooseActivity.isSearchMove(activity) && !MapChooseActivity.isPoiMove(activity)) {
            activity.startMarkerAnimation();
            activity.searchPoi();
        }
        MapChooseActivity.updateCenterPoint(activity, new LatLonPoint(position.target.latitude, position.target.longitude));
        // 重置移动标志
        MapChooseActivity.setSearchMove(activity, false);
        MapChooseActivity.setPoiMove(activity, false);
    }
}
