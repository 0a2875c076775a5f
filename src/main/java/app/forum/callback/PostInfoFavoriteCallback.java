package app.forum.callback;

import com.zentavio.mobile.page.forum.ForumPostInfoActivity;

import app.api.ApiCallback;

/**
 * 收藏和取消收藏请求回调
 */
public class PostInfoFavoriteCallback implements ApiCallback<String> {
    public final ForumPostInfoActivity activity;

    public PostInfoFavoriteCallback(ForumPostInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Both outcomes are posted to the UI thread because they show toasts and touch views.
     */
    @Override
    public void onSuccess(String data) {
        activity.runOnUiThread(new FavoriteResultTask(this, data));
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new FavoriteErrorTask(this, message));
    }
}
