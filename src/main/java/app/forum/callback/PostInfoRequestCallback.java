/*
 * Receives the result of a post info request, which may arrive off the UI thread, and posts it to
 * the UI thread. Success goes to PostSubscribeResultTask and failure goes to PostInfoErrorTask.
 */
package app.forum.callback;

import com.zentavio.mobile.page.forum.ForumPostInfoActivity;

import app.api.ApiCallback;

public class PostInfoRequestCallback implements ApiCallback<String> {
    public final ForumPostInfoActivity activity;

    public PostInfoRequestCallback(ForumPostInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        activity.runOnUiThread(new PostSubscribeResultTask(this, data));
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new PostInfoErrorTask(this, message));
    }
}
