/*
 * Shows a failed note-save request's message as a toast on NoteCreateActivity. No progress or
 * other view state is changed here.
 */
package note.create;

import app.util.ToastUtil;

public class NoteErrorTask implements Runnable {
    public final NoteCreateCallback callback;
    public final String message;
    
    public NoteErrorTask(NoteCreateCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(callback.activity.context, message);
    }
}
