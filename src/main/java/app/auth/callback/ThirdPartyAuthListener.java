/*
 * UMeng social-login listener for LoginActivity. On completion it stores the platform uid in
 * activity.thirdUid and starts the app's own third-party login. An error or a cancellation each
 * shows a long toast, and onStart does nothing.
 */
package app.auth.callback;

import android.widget.Toast;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zentavio.mobile.page.auth.LoginActivity;

import java.util.Map;

public class ThirdPartyAuthListener implements UMAuthListener {
    public final LoginActivity activity;

    public ThirdPartyAuthListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        // If the uid key is missing, null is stored in thirdUid and startThirdLogin still runs.
        activity.thirdUid = data.get("uid");
        LoginActivity.startThirdLogin(activity);
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable throwable) {
        // If the throwable's message is null, string concatenation shows the text "null" after the
        // prefix.
        Toast.makeText(activity.context, "失败：" + throwable.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        Toast.makeText(activity.context, "取消了", Toast.LENGTH_LONG).show();
    }
}
