package app.map.search;

import com.zentavio.mobile.page.common.MapChooseActivity;

import org.json.JSONObject;

/**
 * 上传结果回调监听
 */
public class MapGeocodeResultCallback implements com.qiniu.android.storage.UpCompletionHandler {
    public final MapGeocodeRunnable request;

    public MapGeocodeResultCallback(MapGeocodeRunnable request) {
        this.request = request;
    }

    @Override
    public void complete(String fileName, com.qiniu.android.http.ResponseInfo response, JSONObject data) {
        // Null data skips onUploaded, but loading is dismissed either way.
        if (data != null) {
            MapChooseActivity.onUploaded(request.request.activity, request.request.region);
        }
        // 关闭加载
        MapChooseActivity.dismissLoading(request.request.activity);
    }
}
