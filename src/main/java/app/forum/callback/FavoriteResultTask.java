/*
 * Parses the server reply to a collect or uncollect request and updates the post info page. A
 * return_code of 1000 flips the activity's isCollected flag; any other code shows the server's
 * return_info instead.
 */
package app.forum.callback;

import app.util.ToastUtil;

import org.json.JSONObject;

/**
 * 收藏和取消收藏结果更新UI
 */
public class FavoriteResultTask implements Runnable {
    public final PostInfoFavoriteCallback handler;
    public final String returnStr;

    public FavoriteResultTask(PostInfoFavoriteCallback callback, String data) {
        handler = callback;
        returnStr = data;
    }

    @Override
    public void run() {
        try {
            JSONObject returnObj = new JSONObject(returnStr);
            if (returnObj.getInt("return_code") == 1000) {
                // The toast is picked from isCollected before the flip below, so it describes the
                // action that just finished.
                if (handler.activity.isCollected) {
                    ToastUtil.showToast(handler.activity.context, "取消收藏成功");
                } else {
                    ToastUtil.showToast(handler.activity.context, "收藏成功");
                }
                handler.activity.isCollected = !handler.activity.isCollected;
            } else {
                ToastUtil.showToast(handler.activity.context, returnObj.getString("return_info"));
            }
        } catch (Exception e) {
            // nothing
        }
        // This also runs after a swallowed parse failure, so the pull-to-refresh indicator stops
        // on every path.
        handler.activity.scrollWrap.onRefreshComplete();
    }
}
