package app.map.search;

/**
 * 接口成功后执行上传的Runnable
 */
public class MapGeocodeRunnable implements Runnable {
    public final MapRequestCallback request;
    public final String query;

    public MapGeocodeRunnable(MapRequestCallback request, String query) {
        this.request = request;
        this.query = query;
    }

    @Override
    public void run() {
        // The uploader is created once and reused by later requests.
        if (request.activity.uploader == null) {
            request.activity.uploader = new com.qiniu.android.storage.UploadManager();
        }
        // request.query is the callback's own query; the last query here is the API response.
        request.activity.uploader.put(request.query, request.region, query, new MapGeocodeResultCallback(this), null);
    }
}
