package note.create;

import app.adapter.ImageGridAdapter;
import com.zentavio.mobile.page.note.NoteCreateActivity;

public class NoteTypeListener implements ImageGridAdapter.ImageGridListener {
    public final NoteCreateActivity activity;
    
    public NoteTypeListener(NoteCreateActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onAddClick() {
        // The default pick goes through selectNoteType with type 1, not through setNoteType.
        NoteCreateActivity.selectNoteType(activity, 1);
    }
    
    @Override
    public void onItemClick(int noteType) {
        NoteCreateActivity.setNoteType(activity, noteType);
    }
}
