/*
 * Forwards note list replies to NoteSortListActivity's UI thread. Success text goes to
 * NoteListLoadTask and the failure message to NoteSortErrorTask, each queued with runOnUiThread.
 */
package note.create;

import app.api.ApiCallback;
import com.zentavio.mobile.page.note.NoteSortListActivity;

public class NoteSortCallback implements ApiCallback<String> {
    
    public final NoteSortListActivity activity;
    
    public NoteSortCallback(NoteSortListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String jsonString) {
        activity.runOnUiThread(new NoteListLoadTask(this, jsonString));
    }

    @Override
    public void onFailure(String code, String msg) {
        activity.runOnUiThread(new NoteSortErrorTask(this, msg));
    }
}
