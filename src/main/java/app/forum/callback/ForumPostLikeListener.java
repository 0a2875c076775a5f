/*
 * Receives the response to a like request and hands the JSON to ForumPostLikeTask on the
 * activity's UI thread. A failure callback does nothing.
 */
package app.forum.callback;

import app.api.ApiCallback;

import com.zentavio.mobile.page.forum.ForumPostInfoActivity;

public class ForumPostLikeListener implements ApiCallback<String> {
    public final ForumPostInfoActivity activity;

    public ForumPostLikeListener(ForumPostInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        activity.runOnUiThread(new ForumPostLikeTask(this, json));
    }

    @Override
    public void onFailure(String code, String message) {
    }
}
