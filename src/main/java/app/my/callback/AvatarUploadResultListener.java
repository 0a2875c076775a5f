/*
 * Handles the result of the avatar upload started by PetEditUploadTask. It reaches the edit
 * activity through the task's owner callback and stores the upload key as the avatar URL. It then
 * either updates the global avatar version and schedules PetAvatarReloadTask 100 ms later, or
 * shows a failure toast. The progress dialog is dismissed in both cases.
 */
package app.my.callback;

import android.os.Handler;

import app.config.AppConfig;
import app.util.ToastUtil;

import com.zentavio.mobile.page.my.UserPetEditActivity;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

/**
 * Completion handler of the avatar upload: reloads the avatar on success,
 * shows an error otherwise, and dismisses the progress dialog.
 */
public class AvatarUploadResultListener implements UpCompletionHandler {
    public final PetEditUploadTask owner;

    public AvatarUploadResultListener(PetEditUploadTask owner) {
        this.owner = owner;
    }

    @Override
    public void complete(String url, ResponseInfo response, JSONObject jsonObject) {
        PetEditUploadCallback callback = owner.owner;
        UserPetEditActivity activity = callback.activity;
        // The key is stored before the result is checked, so it is set even when the upload
        // returned no JSON.
        activity.avatarUrl = callback.key;
        if (jsonObject != null) {
            // The version becomes the current Unix time in seconds, truncated to int:
            // 1700000123456 ms / 1000 gives 1700000123.
            AppConfig.avatarVersion = (int) (System.currentTimeMillis() / 1000L);
            new Handler().postDelayed(new PetAvatarReloadTask(this), 100L);
        } else {
            ToastUtil.show(activity.context, "头像上传失败，请重试");
        }
        owner.owner.activity.avatarProgressDialog.dismiss();
    }
}
