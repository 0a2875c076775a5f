/*
 * Callback for a map-screen API request. It keeps the local file path and key it was created with.
 * Success and failure are both posted to the UI thread, to MapUploadRunnable and MapErrorRunnable
 * respectively.
 */
package app.map.search;

import com.zentavio.mobile.page.common.MapChooseActivity;

import app.api.ApiCallback;

/**
 * 调接口回调监听
 */
public class MapRequestCallback implements ApiCallback<String> {
    public final MapChooseActivity activity;
    public final String path;
    public final String key;

    public MapRequestCallback(MapChooseActivity activity, String path, String key) {
        this.activity = activity;
        this.path = path;
        this.key = key;
    }

    @Override
    public void onSuccess(String response) {
        // The API response becomes MapUploadRunnable's token; this callback keeps the file path
        // and key.
        activity.runOnUiThread(new MapUploadRunnable(this, response));
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new MapErrorRunnable(this, message));
    }
}
