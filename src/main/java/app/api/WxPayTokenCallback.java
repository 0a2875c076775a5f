package app.api;

import com.zentavio.mobile.R;

import h.U;

import java.io.IOException;

/**
 * 获取微信支付token
 */
public class WxPayTokenCallback implements h.k {
    public final ApiServiceImpl apiService;
    public final ApiCallback callback;

    public WxPayTokenCallback(ApiServiceImpl apiService, ApiCallback callback) {
        this.apiService = apiService;
        this.callback = callback;
    }

    @Override
    public void a(h.j_2 j_2, IOException e) {
        callback.onFailure("200", apiService.context.getResources().getString(R.string.connect_error));
    }

    @Override
    public void a(h.j_2 j_2, U u) throws IOException {
        String resultStr = u.a().g();
        callback.onSuccess(resultStr);

    }
}
