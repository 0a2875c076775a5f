/*
 * Qiniu completion handler for the avatar upload. A non-null response JSON counts as success: it
 * stamps the avatar version, schedules an AvatarRefreshTask and shows a success toast. A null JSON
 * shows the failure toast. On both paths it marks the avatar as selected and dismisses the upload
 * dialog.
 */
package app.auth.callback;

import android.os.Handler;

import app.config.AppConfig;
import app.util.ToastUtil;

import com.zentavio.mobile.R;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

public class AvatarUploadCallback implements UpCompletionHandler {
    public final AvatarUploadTask task;

    public AvatarUploadCallback(AvatarUploadTask task) {
        this.task = task;
    }

    @Override
    public void complete(String key, ResponseInfo httpResponse, JSONObject json) {
       task.callback.activity.avatarSelected = 1;
       if (json != null) {
          // Whole seconds since the epoch, for example 12,345,678 ms becomes 12,345.
          AppConfig.avatarVersion = (int) (System.currentTimeMillis() / 1000L);
          final Handler mHandler = new Handler();
          mHandler.postDelayed(new AvatarRefreshTask(this), 1000L);
          ToastUtil.showToast(task.callback.activity.context, R.string.avatar_upload_success);
       } else {
          ToastUtil.showToast(task.callback.activity.context, R.string.avatar_upload_failure);
       }
       task.callback.activity.uploadDialog.dismiss();
    }
}
