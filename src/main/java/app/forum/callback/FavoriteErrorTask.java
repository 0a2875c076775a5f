package app.forum.callback;

import app.util.ToastUtil;

/**
 * Shows the failure message and makes the same scrollWrap.onRefreshComplete() call as the success path.
 */
public class FavoriteErrorTask implements Runnable {
    public final PostInfoFavoriteCallback handler;
    public final String message;

    public FavoriteErrorTask(PostInfoFavoriteCallback callback, String message) {
        handler = callback;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(handler.activity.context, message);
        handler.activity.scrollWrap.onRefreshComplete();
    }
}
