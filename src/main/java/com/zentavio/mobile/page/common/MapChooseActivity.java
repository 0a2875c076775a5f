package com.zentavio.mobile.page.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.qiniu.android.storage.UploadManager;
import com.zentavio.mobile.R;
import com.zentavio.mobile.YMApplication;

import app.adapter.PoiAdapter;
import app.api.ApiServiceImpl;
import app.map.search.MapCameraChangeListener;
import app.map.search.MapConfirmClickListener;
import app.map.search.MapDropInterpolator;
import app.map.search.MapLoadedListener;
import app.map.search.MapPoiClickListener;
import app.map.search.MapRequestCallback;
import app.map.search.MapScreenShotListener;
import app.map.search.MapSearchTextWatcher;
import app.map.search.MapTipClickListener;
import app.map.search.MapTipsListener;
import app.page.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 地图选点：拖动地图或搜索地点，在附近地点中选一个；确定后截取地图上传，
 * 返回地点名称 loc_title、地址 loc_address、经纬度 loc_latitude/loc_longitude 和截图的 key loc_image
 */
public class MapChooseActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener, TextView.OnEditorActionListener {

    public Inputtips.InputtipsListener inputtipsListener;
    public UploadManager uploader;

    public MapView mapView;
    public AMap aMap;
    public ImageView markerView;
    public AutoCompleteTextView searchInput;
    public ListView poiListView;
    public PoiAdapter poiAdapter;
    /**
     * The same list object is passed to PoiAdapter and is never replaced; onPoiSearched clears and
     * refills it in place before notifying the adapter.
     */
    public List<PoiItem> poiItems = new ArrayList<>();
    /**
     * Null until setTips is called; onEditorAction treats null the same as an empty list.
     */
    public List<Tip> tips;
    /**
     * Set to the first result of each successful search, or null when it returns nothing.
     * onUploaded reads all of its result extras from this field.
     */
    public PoiItem selectedPoi;
    /**
     * Set through updateCenterPoint. selectTip prefers it over the live camera target as the
     * search centre.
     */
    public LatLonPoint centerPoint;
    /**
     * Taken from the "city" extra, otherwise the logged-in user's city name, otherwise null. It is
     * passed to every PoiSearch.Query.
     */
    public String city;

    // 搜索/点选地点引起的移动，不再做掉落动画和附近搜索
    public boolean searchMove, poiMove;
    // 用户按了搜索，输入提示回来后展开
    public boolean searchPending;
    // 输入提示发起的搜索：结果回来后把地图移到第一个地点
    public boolean tipSearch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_choose);
        initViews();
    }

    private void initViews() {
        city = getIntent().getStringExtra("city");
        // The user's city is used only when the extra is missing and user info exists.
        if (city == null && YMApplication.getInstance().getUserInfo() != null) {
            city = YMApplication.getInstance().getUserInfo().getCity_name();
        }
        inputtipsListener = new MapTipsListener(this);

        mapView = (MapView) findViewById(R.id.map_view);
        aMap = mapView.getMap();
        aMap.setOnCameraChangeListener(new MapCameraChangeListener(this));
        aMap.setOnMapLoadedListener(new MapLoadedListener(this));
        markerView = (ImageView) findViewById(R.id.iv_marker);

        searchInput = (AutoCompleteTextView) findViewById(R.id.et_search);
        searchInput.addTextChangedListener(new MapSearchTextWatcher(this));
        searchInput.setOnItemClickListener(new MapTipClickListener(this));
        searchInput.setOnEditorActionListener(this);

        poiListView = (ListView) findViewById(R.id.lv_poi);
        poiAdapter = new PoiAdapter(this, poiItems);
        poiListView.setAdapter(poiAdapter);
        poiListView.setOnItemClickListener(new MapPoiClickListener(this));

        findViewById(R.id.btn_confirm).setOnClickListener(new MapConfirmClickListener(this));
    }

    /*中心点标记的掉落动画*/
    public void startMarkerAnimation() {
        // Moves the marker up by twice its height over 600 ms, shaped by MapDropInterpolator.
        // Before layout the height is 0, so the animation then has no movement.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -2 * markerView.getHeight());
        animation.setInterpolator(new MapDropInterpolator(this));
        animation.setDuration(600);
        markerView.startAnimation(animation);
    }

    /*搜索地图中心附近的地点*/
    public void searchPoi() {
        LatLng target = aMap.getCameraPosition().target;
        // An empty keyword with a 1000 m radius around the camera target asks for whatever lies
        // near the map centre.
        searchPoi("", new LatLonPoint(target.latitude, target.longitude), 1000);
    }

    private void searchPoi(String keyword, LatLonPoint center, int radius) {
        // The query is keyword, an empty category and the picker's city, limited to a circle of
        // radius metres around center.
        PoiSearch poiSearch = new PoiSearch(this, new PoiSearch.Query(keyword, "", city));
        poiSearch.setBound(new PoiSearch.SearchBound(center, radius));
        poiSearch.setOnPoiSearchListener(this);
        // Runs asynchronously; the result comes back through onPoiSearched on this activity.
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult result, int code) {
        // Any code other than 1000, or a null result, leaves the previous list and selection
        // unchanged.
        if (code != 1000 || result == null) {
            return;
        }
        poiItems.clear();
        poiItems.addAll(result.getPois());
        // Selection index 0 is set even when the list is empty; selectedPoi is null in that case.
        selectedPoi = poiItems.isEmpty() ? null : poiItems.get(0);
        poiAdapter.setSelectedPosition(0);
        poiAdapter.notifyDataSetChanged();
        // tipSearch is cleared only when a result exists. A tip search with no hits leaves it set,
        // so the next search with results also moves the camera.
        if (tipSearch && selectedPoi != null) {
            tipSearch = false;
            // searchMove is set before the camera moves, so the camera listener sees the move as
            // search driven and skips the drop animation and nearby search.
            searchMove = true;
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(selectedPoi.getLatLonPoint().getLatitude(),
                    selectedPoi.getLatLonPoint().getLongitude()), 16f));
        }
    }

    /*键盘上的搜索：已有输入提示就展开，否则等提示回来再展开*/
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false lets the default editor action handling still run after the dropdown
        // logic.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (tips != null && !tips.isEmpty()) {
                searchInput.showDropDown();
            } else {
                searchPending = true;
            }
        }
        return false;
    }

    /*供回调调用*/
    public static boolean isSearchMove(MapChooseActivity activity) {
        return activity.searchMove;
    }

    public static void setSearchMove(MapChooseActivity activity, boolean searchMove) {
        activity.searchMove = searchMove;
    }

    public static boolean isPoiMove(MapChooseActivity activity) {
        return activity.poiMove;
    }

    public static void setPoiMove(MapChooseActivity activity, boolean poiMove) {
        activity.poiMove = poiMove;
    }

    public static void updateCenterPoint(MapChooseActivity activity, LatLonPoint point) {
        activity.centerPoint = point;
    }

    public static PoiItem getSelectedPoi(MapChooseActivity activity) {
        return activity.selectedPoi;
    }

    public static void setSelectedPoi(MapChooseActivity activity, PoiItem poi) {
        activity.selectedPoi = poi;
    }

    public static String getCity(MapChooseActivity activity) {
        return activity.city;
    }

    public static AMap getMap(MapChooseActivity activity) {
        return activity.aMap;
    }

    public static PoiAdapter getPoiAdapter(MapChooseActivity activity) {
        return activity.poiAdapter;
    }

    public static AutoCompleteTextView getSearchInput(MapChooseActivity activity) {
        return activity.searchInput;
    }

    public static List<Tip> getTips(MapChooseActivity activity) {
        return activity.tips;
    }

    public static void setTips(MapChooseActivity activity, List<Tip> tips) {
        activity.tips = tips;
    }

    public static boolean isSearchPending(MapChooseActivity activity) {
        return activity.searchPending;
    }

    public static void setSearchPending(MapChooseActivity activity, boolean searchPending) {
        activity.searchPending = searchPending;
    }

    /*移到指定位置；null 为地图当前的位置（地图加载完成时）*/
    public static void moveToLocation(MapChooseActivity activity, LatLng latLng) {
        // Null means keep the current camera target and only set zoom 16, as when the map finishes
        // loading.
        if (latLng == null) {
            latLng = activity.aMap.getCameraPosition().target;
        }
        activity.aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f));
    }

    /*选中一条输入提示：在当前中心附近搜这个地点*/
    public static void selectTip(MapChooseActivity activity, Tip tip) {
        // tipSearch makes onPoiSearched move the camera to the first hit. The 50000 m radius
        // searches far wider than the 1000 m nearby search.
        activity.searchInput.dismissDropDown();
        activity.tipSearch = true;
        LatLng target = activity.aMap.getCameraPosition().target;
        activity.searchPoi(tip.getName(), activity.centerPoint != null ? activity.centerPoint
                : new LatLonPoint(target.latitude, target.longitude), 50000);
    }

    /*确定：截取地图*/
    public static void confirmSelection(MapChooseActivity activity) {
        // showLoading is paired with dismissLoading, which callbacks call when the screenshot or
        // upload ends.
        activity.showLoading();
        activity.aMap.getMapScreenShot(new MapScreenShotListener(activity));
    }

    /*截图已保存：取上传 token 后上传*/
    public static void onScreenShotSaved(MapChooseActivity activity, String path) {
        // For a screenshot saved at "/data/shots/s1.png" the key becomes "map/s1.png". Only the
        // file name is kept.
        String key = "map/" + new File(path).getName();
        HashMap<String, String> params = new HashMap<>();
        params.put("key", key);
        // MapRequestCallback is given both the path and the key, so the upload uses the key that
        // onUploaded later returns.
        new ApiServiceImpl(activity.context).getUploadToken(params, new MapRequestCallback(activity, path, key));
    }

    /*截图已上传：返回选中的地点*/
    public static void onUploaded(MapChooseActivity activity, String key) {
        PoiItem poi = activity.selectedPoi;
        // Coordinates are sent as strings, e.g. latitude 31.23 becomes "31.23"; loc_image carries
        // the upload key, not a local path.
        activity.setResult(RESULT_OK, new Intent()
                .putExtra("loc_title", poi.getTitle())
                .putExtra("loc_address", poi.getSnippet())
                .putExtra("loc_latitude", String.valueOf(poi.getLatLonPoint().getLatitude()))
                .putExtra("loc_longitude", String.valueOf(poi.getLatLonPoint().getLongitude()))
                .putExtra("loc_image", key));
        activity.finish();
    }

    /**
     * Lets callbacks end the loading state started in confirmSelection; it calls hideProgress.
     */
    public static void dismissLoading(MapChooseActivity activity) {
        activity.hideProgress();
    }
}
