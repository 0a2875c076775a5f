package app.forum.callback;

import app.api.ApiCallback;

import com.zentavio.mobile.page.forum.ForumReplyInfoActivity;

public class ReplyListMoreListener implements ApiCallback<String> {
    public final ForumReplyInfoActivity activity;

    public ReplyListMoreListener(ForumReplyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        final String json = response;
        // Appending runs in ReplyListMoreTask on the UI thread; onFailure leaves the screen
        // unchanged.
        activity.runOnUiThread(new ReplyListMoreTask(this, json));
    }

    @Override
    public void onFailure(String errorCode, String errorMessage) {
    }
}
