/*
 * API callback for the notification list request that turns each outcome into a task on the
 * activity. The success task receives the raw response string. The error task receives only the
 * message, and the error code is dropped.
 */
package app.message;

import android.util.Log;

import com.zentavio.mobile.page.message.NotificationActivity;

import app.api.ApiCallback;

/**
 * Both outcomes go through runOnUiThread, so the success and error tasks touch the activity only
 * on its UI thread.
 */
public class NotificationListCallback implements ApiCallback<String> {
    public final NotificationActivity activity;

    public NotificationListCallback(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        Log.e("profile", "data = " + data);
        activity.runOnUiThread(new NotificationListSuccessTask(this,
          data));
    }

    @Override
    public void onFailure(String error, String msg) {
        activity.runOnUiThread(new NotificationListErrorTask(this, msg
          ));
    }
}
