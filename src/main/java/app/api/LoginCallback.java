package app.api;

import com.zentavio.mobile.R;

import h.U;

import java.io.IOException;

public class LoginCallback implements h.k {
    /*登录请求（不弹框版）*/
    public final ApiServiceImpl apiService;
    public final ApiCallback callback;

    public LoginCallback(ApiServiceImpl apiService, ApiCallback callback) {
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
