/*
 * Callback for the request that comes before an avatar upload. It carries the object key for the
 * upload. On success the returned string goes to AvatarUploadTask as the upload token, and on
 * failure AvatarUploadErrorTask shows the error.
 */
package app.auth.callback;

import app.api.ApiCallback;

import com.zentavio.mobile.page.auth.RegInfoActivity;

public class RegInfoUploadCallback implements ApiCallback<String> {
    public final RegInfoActivity activity;
    public final String objectKey;

    public RegInfoUploadCallback(RegInfoActivity activity, String objectKey) {
        this.activity = activity;
        this.objectKey = objectKey;
    }

    @Override
    public void onSuccess(String result) {
        activity.runOnUiThread(new AvatarUploadTask(this, result));
    }

    @Override
    public void onFailure(String code, String error) {
        activity.runOnUiThread(new AvatarUploadErrorTask(this, error));
    }
}
