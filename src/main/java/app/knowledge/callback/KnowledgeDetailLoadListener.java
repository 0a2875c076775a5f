/*
 * Moves the detail request's callbacks onto the UI thread. A success hands the JSON to
 * KnowledgeDetailLoadTask. A failure hands the message to KnowledgeDetailErrorTask, which toasts
 * it and ends the refresh.
 */
package app.knowledge.callback;

import app.api.ApiCallback;

import com.zentavio.mobile.page.knowledge.KnowledgeDetailActivity;

public class KnowledgeDetailLoadListener implements ApiCallback<String> {
    public final KnowledgeDetailActivity activity;

    public KnowledgeDetailLoadListener(KnowledgeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        activity.runOnUiThread(new KnowledgeDetailLoadTask(this, json));
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new KnowledgeDetailErrorTask(this, message));
    }
}
