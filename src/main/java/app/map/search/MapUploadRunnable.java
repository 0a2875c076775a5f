package app.map.search;

/**
 * 接口成功后执行上传的Runnable
 */
public class MapUploadRunnable implements Runnable {
    public final MapRequestCallback request;
    public final String token;

    public MapUploadRunnable(MapRequestCallback request, String token) {
        this.request = request;
        this.token = token;
    }

    @Override
    public void run() {
        // The uploader is created once and reused by later requests.
        if (request.activity.uploader == null) {
            request.activity.uploader = new com.qiniu.android.storage.UploadManager();
        }
        // The screenshot file goes up under its key, with the token the API answered.
        request.activity.uploader.put(request.path, request.key, token, new MapUploadResultCallback(this), null);
    }
}
