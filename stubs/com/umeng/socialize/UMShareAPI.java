// Stand-in for Umeng share's UMShareAPI: third-party sign-in without the platform's app. The
// person on this device gets one platform user id per run (system property umeng.uid sets it),
// handed back on the main thread as the map keys "uid", "openid" and "name".
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    private static UMShareAPI instance;
    private final String uid = System.getProperty("umeng.uid", UUID.randomUUID().toString().replace("-", ""));

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI();
        return instance;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                if (!PlatformConfig.appIds.containsKey(platform)) {
                    listener.onError(platform, 2, new IllegalStateException(platform + " is not configured"));
                    return;
                }
                Map<String, String> data = new HashMap<>();
                data.put("uid", uid);
                data.put("openid", uid);
                data.put("name", platform.showWord + uid.substring(0, 6));
                // action 2: get the user's profile
                listener.onComplete(platform, 2, data);
            }
        });
    }
}
