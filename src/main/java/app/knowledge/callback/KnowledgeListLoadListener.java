/*
 * Moves the knowledge list request's callbacks onto the UI thread. A success goes to
 * KnowledgeListLoadTask, and a failure goes to KnowledgeListErrorTask, which toasts the message
 * and ends the refresh.
 */
package app.knowledge.callback;

import app.api.ApiCallback;

import com.zentavio.mobile.page.knowledge.KnowledgeListActivity;

public class KnowledgeListLoadListener implements ApiCallback<String> {
    public final KnowledgeListActivity activity;

    public KnowledgeListLoadListener(KnowledgeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        activity.runOnUiThread(new KnowledgeListLoadTask(this, json));
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new KnowledgeListErrorTask(this, message));
    }
}
