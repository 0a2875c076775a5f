/*
 * Shows one place on an AMap map. onCreate reads the title and the latitude and longitude strings
 * from the launching intent, parses the coordinates into location, and moves the camera to that
 * point at zoom 16. All the work happens once, in onCreate.
 */
package com.zentavio.mobile.page.common;

import android.os.Bundle;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.zentavio.mobile.R;

import app.page.BaseActivity;

/**
 * 地图上显示一个地点：标题 loc_title，经纬度 loc_latitude、loc_longitude（字符串），标记在地图中心
 */
public class MapShowActivity extends BaseActivity {

    public TextView titleView;
    public MapView mapView;
    public AMap aMap;
    public LatLng location;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_show);

        titleView = (TextView) findViewById(R.id.tv_page_title);
        titleView.setText(getIntent().getStringExtra("loc_title"));

        // Both extras must be numeric strings, for example "31.23". parseDouble throws on a
        // missing or malformed value, which stops onCreate. LatLng takes latitude first, then
        // longitude.
        location = new LatLng(Double.parseDouble(getIntent().getStringExtra("loc_latitude")),
                Double.parseDouble(getIntent().getStringExtra("loc_longitude")));
        mapView = (MapView) findViewById(R.id.map_view);
        aMap = mapView.getMap();
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 16f));
    }
}
