package app.main;

import com.zentavio.mobile.page.MainActivity;

import app.api.ApiCallback;

/**
 * 未读数接口回调，结果交给 UI 线程处理，失败不提示
 */
public class UnreadNumCallback implements ApiCallback<String> {
    public final MainActivity activity;

    public UnreadNumCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        activity.runOnUiThread(new UnreadNumTask(this, result));
    }

    @Override
    public void onFailure(String code, String error) {
    }
}
