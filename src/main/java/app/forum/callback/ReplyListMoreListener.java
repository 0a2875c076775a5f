package app.forum.callback;

import app.api.ApiCallback;

import com.zentavio.mobile.page.forum.ForumReplyInfoActivity;

public class ReplyListMoreListener implements ApiCallback<String> {
    public final ForumReplyInfoActivity activity;

    public ReplyListMoreListener(ForumReplyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        // Appending runs in ReplyListMoreTask on the UI thread; onFailure shows the failure and
        // ends the load-more in ReplyInfoErrorTask.
        activity.runOnUiThread(new ReplyListMoreTask(this, json));
    }

    @Override
    public void onFailure(String errorCode, String errorMessage) {
        activity.runOnUiThread(new ReplyInfoErrorTask(activity, errorMessage));
    }
}
