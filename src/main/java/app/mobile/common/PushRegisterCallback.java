/*
 * Push-registration result handler that only writes to the log. Success logs the device token at
 * info level under YMApplication.TAG, and failure logs the code and message at error level.
 * Neither path stores the token or retries.
 */
package app.mobile.common;

import android.util.Log;

import com.umeng.message.IUmengRegisterCallback;
import com.zentavio.mobile.YMApplication;

/**
 * 友盟推送注册结果
 */
public class PushRegisterCallback implements IUmengRegisterCallback {
    public final YMApplication application;

    public PushRegisterCallback(YMApplication application) {
        this.application = application;
    }

    @Override
    public void onSuccess(String deviceToken) {
        Log.i(YMApplication.TAG, "推送注册成功：deviceToken = " + deviceToken);
    }

    @Override
    public void onFailure(String code, String message) {
        Log.e(YMApplication.TAG, "推送注册失败：" + code + " " + message);
    }
}
