package app.my.callback;

import android.os.Handler;

import com.zentavio.mobile.R;

import org.json.JSONObject;

import app.config.AppConfig;
import app.util.ToastUtil;

/**
 * Completes an avatar upload. A non-null response object counts as success: the avatar version is
 * bumped, a reload is scheduled and a success toast is shown. A null object shows the failure
 * toast, and progress is hidden either way.
 */
public class AvatarUploadCallback implements com.qiniu.android.storage.UpCompletionHandler {

    public final AvatarUploadTask owner;

    public AvatarUploadCallback(AvatarUploadTask owner) {
        this.owner = owner;
    }

    @Override
    public void complete(String cmd, com.qiniu.android.http.ResponseInfo response, JSONObject obj) {
        if (obj != null) {
            // Seconds since the epoch, so each success yields a new, larger version value.
            AppConfig.avatarVersion = (int) (System.currentTimeMillis() / 1000);
            // new Handler() binds to the calling thread's Looper, and the reload task runs 1000 ms
            // later.
            new Handler().postDelayed(new ProfileAvatarReloadTask(this), 1000);
            ToastUtil.showToast(owner.owner.activity.context, R.string.avatar_upload_success);
        } else {
            ToastUtil.showToast(owner.owner.activity.context, R.string.avatar_upload_failure);
        }
        owner.owner.activity.hideProgress();
    }
}
