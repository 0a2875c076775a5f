/*
 * Receives the response to a report request and hands the JSON to ForumPostReportResultTask on the
 * activity's UI thread. The failure callback is left empty.
 */
package app.forum.callback;

import app.api.ApiCallback;

import com.zentavio.mobile.page.forum.ForumPostInfoActivity;

public class ForumPostReportListener implements ApiCallback<String> {
    public final ForumPostInfoActivity activity;

    public ForumPostReportListener(ForumPostInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        activity.runOnUiThread(new ForumPostReportResultTask(this, json));
    }

    @Override
    public void onFailure(String code, String message) {
    }
}
