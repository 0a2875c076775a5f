package app.map.search;

import com.zentavio.mobile.page.common.MapChooseActivity;

import org.json.JSONObject;

/**
 * 上传结果回调监听
 */
public class MapUploadResultCallback implements com.qiniu.android.storage.UpCompletionHandler {
    public final MapUploadRunnable upload;

    public MapUploadResultCallback(MapUploadRunnable upload) {
        this.upload = upload;
    }

    @Override
    public void complete(String fileName, com.qiniu.android.http.ResponseInfo response, JSONObject data) {
        // Null data skips onUploaded, but loading is dismissed either way.
        if (data != null) {
            MapChooseActivity.onUploaded(upload.request.activity, upload.request.key);
        }
        // 关闭加载
        MapChooseActivity.dismissLoading(upload.request.activity);
    }
}
