/*
 * Receives the result of the conversation list request and moves both outcomes onto the list
 * screen's UI thread with runOnUiThread. A success response goes to ConversationLoadTask for
 * parsing, and any failure goes to ConversationErrorTask.
 */
package app.message;

import com.zentavio.mobile.page.message.ConversationListActivity;

import app.api.ApiCallback;

public class ConversationCallback implements ApiCallback<String> {
    public final ConversationListActivity activity;

    public ConversationCallback(ConversationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        activity.runOnUiThread(new ConversationLoadTask(this,
          data));
    }

    @Override
    public void onFailure(String error, String msg) {
        activity.runOnUiThread(new ConversationErrorTask(this));
    }
}
