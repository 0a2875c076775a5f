package app.forum.callback;

import app.api.ApiCallback;

import com.zentavio.mobile.page.forum.ForumPostInfoActivity;

public class ForumPostMessageListener implements ApiCallback<String> {

    public final ForumPostInfoActivity activity;

    public ForumPostMessageListener(ForumPostInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        final String json = result;
        // Hands the raw response to ForumPostMessageTask on the UI thread; onFailure leaves the
        // screen unchanged.
        activity.runOnUiThread(new ForumPostMessageTask(this, json));
    }

    @Override
    public void onFailure(String code, String message) {
    }
}
