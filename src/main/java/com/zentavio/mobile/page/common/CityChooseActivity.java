/*
 * City picker. CityDataCallback receives the response from locationServiceCity, and three
 * DistrictAdapters show the location city, hot city and province lists. The pull-to-refresh
 * listener and the three click listeners receive this activity and come back through the static
 * helpers: loadCityData to request data again, selectCity to return a choice. A choice made on the
 * region page comes back through onActivityResult under request code 1001 and is passed straight
 * on through selectCity, so callers get the same two extras either way.
 */
package com.zentavio.mobile.page.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zentavio.mobile.R;
import com.zentavio.mobile.domain.DistrictItem;
import com.zentavio.mobile.view.ExpandGridView;
import com.zentavio.mobile.view.ExpandableHeightListView;

import app.adapter.DistrictAdapter;
import app.api.ApiEndpoints;
import app.api.ApiServiceImpl;
import app.map.search.CityDataCallback;
import app.map.search.CityDistrictClickListener;
import app.map.search.CityRefreshListener;
import app.map.search.HotCityClickListener;
import app.map.search.LocCityClickListener;
import app.page.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择城市：定位城市、热门城市，或者选省份后到地区页选城市（请求码 1001）。
 * 返回 city_code 和 district_name（与 ChooseDistrictActivity 相同）
 */
public class CityChooseActivity extends BaseActivity {

    /**
     * Assigned at the start of initViews; loadCityData reads it, so initViews must run before the
     * first load.
     */
    public Context mContext;
    public PullToRefreshScrollView refreshView;
    public ExpandGridView locCityGrid, hotCityGrid;
    public ExpandableHeightListView provinceListView;

    /**
     * Each list object is created once and handed to its adapter in initViews.
     */
    public List<DistrictItem> provinceList = new ArrayList<>();
    public List<DistrictItem> hotCityList = new ArrayList<>();
    public List<DistrictItem> locCityList = new ArrayList<>();
    public DistrictAdapter provinceAdapter, locCityAdapter, hotCityAdapter;

    /*供回调调用：请求城市数据*/
    public static void loadCityData(CityChooseActivity activity) {
        new ApiServiceImpl(activity.mContext).postUrl(new HashMap<String, String>(), ApiEndpoints.locationServiceCity,
                new CityDataCallback(activity));
    }

    /*供回调调用：返回选中的城市*/
    public static void selectCity(CityChooseActivity activity, String cityCode, String name) {
        // Both values are put into the result as given, null included, and the page finishes right
        // away.
        activity.setResult(RESULT_OK, new Intent().putExtra("city_code", cityCode).putExtra("district_name", name));
        activity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_choose);
        initViews();
        // Placed after initViews because the request uses mContext, which initViews sets.
        loadCityData(this);
    }

    private void initViews() {
        mContext = this;
        refreshView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        // Only a pull down from the top of the scroll view triggers a refresh.
        refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        refreshView.setOnRefreshListener(new CityRefreshListener(this));

        locCityGrid = (ExpandGridView) findViewById(R.id.gv_loc_city);
        locCityAdapter = new DistrictAdapter(mContext, locCityList);
        locCityGrid.setAdapter(locCityAdapter);
        locCityGrid.setOnItemClickListener(new LocCityClickListener(this));

        hotCityGrid = (ExpandGridView) findViewById(R.id.gv_hot_city);
        hotCityAdapter = new DistrictAdapter(mContext, hotCityList);
        hotCityGrid.setAdapter(hotCityAdapter);
        hotCityGrid.setOnItemClickListener(new HotCityClickListener(this));

        provinceListView = (ExpandableHeightListView) findViewById(R.id.lv_province);
        provinceListView.setExpanded(true);
        provinceAdapter = new DistrictAdapter(mContext, provinceList);
        provinceListView.setAdapter(provinceAdapter);
        provinceListView.setOnItemClickListener(new CityDistrictClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three conditions must hold. If the region page is cancelled or returns no data, this
        // page stays open for another choice.
        if (requestCode == 1001 && resultCode == RESULT_OK && data != null) {
            selectCity(this, data.getStringExtra("city_code"), data.getStringExtra("district_name"));
        }
    }
}
