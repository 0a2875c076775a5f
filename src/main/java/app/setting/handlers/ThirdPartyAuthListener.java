/*
 * Handles the Umeng social authorization used to bind an account. On completion the returned uid
 * is passed to SettingActivity.bindAccountFrom with 0, while error and cancel each show a long
 * toast.
 */
package app.setting.handlers;

import android.widget.Toast;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zentavio.mobile.page.setting.SettingActivity;

import java.util.Map;

public class ThirdPartyAuthListener implements UMAuthListener {

    public final SettingActivity activity;

    public ThirdPartyAuthListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        SettingActivity.bindAccountFrom(activity, data.get("uid"), 0);
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable error) {
        // The error toast appends the Throwable's message to a fixed prefix, so the user sees the
        // cause reported by the SDK.
        Toast.makeText(activity.context, "绑定失败：" + error.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        Toast.makeText(activity.context, "取消了", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

}
