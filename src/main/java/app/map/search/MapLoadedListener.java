/*
 * Once the map finishes loading, calls MapChooseActivity.moveToLocation with a null argument. The
 * cast gives that null the type LatLng for overload resolution.
 */
package app.map.search;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.zentavio.mobile.page.common.MapChooseActivity;

/**
 * 地图加载成功
 */
public class MapLoadedListener implements AMap.OnMapLoadedListener {
    public final MapChooseActivity activity;

    public MapLoadedListener(MapChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapLoaded() {
        MapChooseActivity.moveToLocation(activity, (LatLng)null);
    }
}
