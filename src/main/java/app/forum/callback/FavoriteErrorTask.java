package app.forum.callback;

import app.util.ToastUtil;

/**
 * Shows the failure message and makes the same scrollWrap.onRefreshComplete() call as the success path.
 */
public class FavoriteErrorTask implements Runnable {
    public final PostInfoFavoriteCallback handler;
    public final String message;

    public FavoriteErrorTask(PostInfoFavoriteCallback requires, String str) {
        handler = requires;
        message = str;
    }

    @Override
    public void run() {
        ToastUtil.showToast(handler.activity.context, message);
        handler.activity.scrollWrap.onRefreshComplete();
    }
}
