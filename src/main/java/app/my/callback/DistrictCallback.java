/*
 * Receives a district request's result off the UI thread and re-posts it to
 * ChooseDistrictActivity's UI thread. A success body goes to DistrictResultTask and a failure
 * message goes to DistrictErrorTask.
 */
package app.my.callback;

import app.api.ApiCallback;
import com.zentavio.mobile.page.my.ChooseDistrictActivity;

public class DistrictCallback implements ApiCallback<String> {
    
    public final ChooseDistrictActivity activity;
    
    public DistrictCallback(ChooseDistrictActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String jsonString) {
        activity.runOnUiThread(new DistrictResultTask(this, jsonString));
    }

    @Override
    public void onFailure(String code, String msg) {
        // The error code is dropped; only msg reaches the toast shown by DistrictErrorTask.
        activity.runOnUiThread(new DistrictErrorTask(this, msg));
    }
}
