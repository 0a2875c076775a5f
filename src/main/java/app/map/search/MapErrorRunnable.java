/*
 * Handles a failed MapRequestCallback request on the UI thread by showing the error message as a
 * toast and dismissing the map screen's loading indicator.
 */
package app.map.search;

import com.zentavio.mobile.page.common.MapChooseActivity;

import app.util.ToastUtil;

/**
 * 调接口失败Runnable
 */
public class MapErrorRunnable implements Runnable {
    public final MapRequestCallback request;
    public final String message;

    public MapErrorRunnable(MapRequestCallback request, String message) {
        this.request = request;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.show(request.activity.context, message);
        // 关闭加载
        MapChooseActivity.dismissLoading(request.activity);
    }
}
