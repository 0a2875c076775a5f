/*
 * Receives the city-list API result and moves its handling onto the UI thread. A success response
 * goes to CityDataRunnable for parsing, and a failure message goes to CityErrorRunnable for
 * display.
 */
package app.map.search;

import com.zentavio.mobile.page.common.CityChooseActivity;

import app.api.ApiCallback;

/**
 * 调接口回调监听
 */
public class CityDataCallback implements ApiCallback<String> {

    public final CityChooseActivity activity;

    public CityDataCallback(CityChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        activity.runOnUiThread(new CityDataRunnable(this, response));
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new CityErrorRunnable(this, message));
    }
}
