package app.map.search;

import com.zentavio.mobile.page.common.MapChooseActivity;

import app.api.ApiCallback;

/**
 * 调接口回调监听
 */
public class MapRequestCallback implements ApiCallback<String> {
    public final MapChooseActivity activity;
    public final String query;
    public final String region;

    public MapRequestCallback(MapChooseActivity activity, String query, String region) {
        this.activity = activity;
        this.query = query;
        this.region = region;
    }

    @Override
    public void onSuccess(String response) {
        // The API response becomes MapGeocodeRunnable's query; this callback keeps the original
        // query and region.
        activity.runOnUiThread(new MapGeocodeRunnable(this, response));
    }

    @Override
    public void onFailure(String code, String message) {
        // The error is shown on the UI thread.
        activity.runOnUiThread(new MapErrorRunnable(this, message));
    }
}
