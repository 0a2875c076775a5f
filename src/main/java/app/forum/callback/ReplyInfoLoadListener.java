package app.forum.callback;

import app.api.ApiCallback;

import com.zentavio.mobile.page.forum.ForumReplyInfoActivity;

public class ReplyInfoLoadListener implements ApiCallback<String> {

    public final ForumReplyInfoActivity activity;

    public ReplyInfoLoadListener(ForumReplyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        // Parsing and view updates run in ReplyInfoLoadTask on the UI thread; onFailure shows the
        // failure and ends the refresh in ReplyInfoErrorTask.
        activity.runOnUiThread(new ReplyInfoLoadTask(this, json));
    }

    @Override
    public void onFailure(String errorCode, String errorMessage) {
        activity.runOnUiThread(new ReplyInfoErrorTask(activity, errorMessage));
    }
}
