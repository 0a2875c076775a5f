package app.api;

import com.zentavio.mobile.R;
import com.zentavio.mobile.domain.SimpleReturn;

import app.util.JsonHelper;

import h.U;

import java.io.IOException;

public class SimpleReturnCallback implements h.k {
    public final ApiServiceImpl apiService;
    public final ApiCallback callback;

    public SimpleReturnCallback(ApiServiceImpl apiService, ApiCallback callback) {
        this.apiService = apiService;
        this.callback = callback;
    }

    @Override
    public void a(h.j_2 j_2, IOException e) {
        callback.onFailure("200", apiService.context.getResources().getString(R.string.connect_error));
        ApiServiceImpl.hideWaitingDialog();
    }

    @Override
    public void a(h.j_2 j_2, U u) throws IOException {
        String resultStr = u.a().g();
        ApiServiceImpl.processResponse(apiService,resultStr);
        try {
            callback.onSuccess(JsonHelper.parseJsonObject(resultStr, new SimpleReturn()));
        }catch (Exception e){
            e.printStackTrace();
        }
        ApiServiceImpl.hideWaitingDialog();
    }
}
