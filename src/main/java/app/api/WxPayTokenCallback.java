/*
 * Passes the WeChat Pay token response body to the caller as an unparsed string, whatever its HTTP
 * status, without the return_code check. A network failure becomes code "200" with the
 * connection-error message.
 */
package app.api;

import com.zentavio.mobile.R;

import okhttp3.Response;

import java.io.IOException;

/**
 * 获取微信支付token
 */
public class WxPayTokenCallback implements okhttp3.Callback {
    public final ApiServiceImpl apiService;
    public final ApiCallback callback;

    public WxPayTokenCallback(ApiServiceImpl apiService, ApiCallback callback) {
        this.apiService = apiService;
        this.callback = callback;
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        callback.onFailure("200", apiService.context.getResources().getString(R.string.connect_error));
    }

    @Override
    public void onResponse(okhttp3.Call call, Response response) throws IOException {
        String resultStr = response.body().string();
        callback.onSuccess(resultStr);

    }
}
