/*
 * Bridges the note-save request to NoteCreateActivity's UI thread. A successful reply is handed to
 * NoteSaveResultTask and a failure message to NoteErrorTask, both queued through runOnUiThread.
 */
package note.create;

import app.api.ApiCallback;
import com.zentavio.mobile.page.note.NoteCreateActivity;

public class NoteCreateCallback implements ApiCallback<String> {
    
    public final NoteCreateActivity activity;
    
    public NoteCreateCallback(NoteCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String jsonString) {
        activity.runOnUiThread(new NoteSaveResultTask(this, jsonString));
    }

    @Override
    public void onFailure(String code, String msg) {
        activity.runOnUiThread(new NoteErrorTask(this, msg));
    }
}
