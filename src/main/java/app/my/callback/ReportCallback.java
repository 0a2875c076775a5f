/*
 * Receives the report request result and passes a success response to ReportSubmitTask on the
 * profile activity's UI thread. A failure is ignored, and no message appears.
 */
package app.my.callback;

import app.api.ApiCallback;

import com.zentavio.mobile.page.my.ProfileActivity;

/** Callback for report API. */
public class ReportCallback implements ApiCallback<String> {
    public final ProfileActivity activity;

    public ReportCallback(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        activity.runOnUiThread(new ReportSubmitTask(this, response));
    }

    @Override
    public void onFailure(String code, String message) {
    }
}
