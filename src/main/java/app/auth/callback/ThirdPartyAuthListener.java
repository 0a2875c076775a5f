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
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> stringStringMap) {
        // If the uid key is missing, null is stored in thirdUid and runThirdLogin still runs.
        activity.thirdUid = stringStringMap.get("uid");
        LoginActivity.startThirdLogin(activity);
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        // An error or a cancel only shows a long toast. thirdUid keeps its value and no login
        // starts.
        Toast.makeText(activity.context, "失败：" + throwable.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        Toast.makeText(activity.context, "取消了", Toast.LENGTH_LONG).show();
    }
}
