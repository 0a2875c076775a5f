package app.forum.callback;

import app.api.ApiCallback;

import com.zentavio.mobile.page.forum.ForumPostInfoActivity;

public class ForumReplyDeleteListener implements ApiCallback<String> {

    public final ForumPostInfoActivity activity;

    public ForumReplyDeleteListener(ForumPostInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        // Hands the raw response to ForumReplyDeleteTask on the UI thread; onFailure leaves the
        // screen unchanged.
        activity.runOnUiThread(new ForumReplyDeleteTask(this, json));
    }

    @Override
    public void onFailure(String code, String message) {
    }
}
