/*
 * Reacts to edit and delete actions on a note row. Edit finds the note with the matching nid,
 * stores it as AppState.currentNote, and opens NoteCreateActivity with that nid. Delete hands the
 * id to removeNote.
 */
package note.create;

import android.content.Intent;

import app.adapter.NoteSortAdapter;
import app.config.AppState;
import com.zentavio.mobile.page.note.NoteCreateActivity;
import com.zentavio.mobile.page.note.NoteSortListActivity;

public class NoteSortListener implements NoteSortAdapter.NoteActionListener {
    
    public final NoteSortListActivity activity;
    
    public NoteSortListener(NoteSortListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEditNote(int noteId) {
        // Save current note
        for (int index = 0; index < activity.notes.size(); index++) {
            if (noteId == activity.notes.get(index).getNid()) {
                AppState.currentNote = activity.notes.get(index);
                break;
            }
        }
        
        activity.startActivity(new Intent(activity.context, NoteCreateActivity.class)
                .putExtra("nid", noteId));
    }

    @Override
    public void onDeleteNote(int noteId) {
        activity.removeNote(noteId);
    }
}
