package app.forum.callback;

import app.api.ApiCallback;

import com.zentavio.mobile.page.forum.ForumPostInfoActivity;

/**
 * Success data is passed to ForumPostUnlikeTask on the UI thread. Failures are ignored.
 */
public class ForumPostUnlikeListener implements ApiCallback<String> {
    public final ForumPostInfoActivity activity;

    public ForumPostUnlikeListener(ForumPostInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        activity.runOnUiThread(new ForumPostUnlikeTask(this, data));
    }

    @Override
    public void onFailure(String code, String message) {

    }
}
