/*
 * Welcome-screen API callback that posts successful responses to ToastResponseRunnable on the UI
 * thread. Failures are ignored and show no message.
 */
package app.map.search;

import com.zentavio.mobile.page.common.WelcomeActivity;

import app.api.ApiCallback;

/**
 * 接口回调监听
 */
public class WelcomeResponseCallback implements ApiCallback<String> {
    public final WelcomeActivity activity;

    public WelcomeResponseCallback(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        activity.runOnUiThread(new ToastResponseRunnable(this, response));
    }

    @Override
    public void onFailure(String code, String message) {
    }
}
