/*
 * Moves the category request's callbacks onto the UI thread. A success goes to
 * KnowledgeIndexLoadTask, and a failure goes to KnowledgeIndexErrorTask, which toasts the message
 * and ends the refresh.
 */
package app.knowledge.callback;

import app.api.ApiCallback;

import com.zentavio.mobile.page.knowledge.KnowledgeIndexActivity;

public class KnowledgeIndexLoadListener implements ApiCallback<String> {
    public final KnowledgeIndexActivity activity;

    public KnowledgeIndexLoadListener(KnowledgeIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        activity.runOnUiThread(new KnowledgeIndexLoadTask(this, json));
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new KnowledgeIndexErrorTask(this, message));
    }
}
