/*
 * Routes taps on the note screen's image grid to NoteCreateActivity: the add cell opens media
 * selection, and tapping an existing image removes the image at that position from the note.
 */
package note.create;

import app.adapter.ImageGridAdapter;
import com.zentavio.mobile.page.note.NoteCreateActivity;

public class NoteImageGridListener implements ImageGridAdapter.ImageGridListener {
    public final NoteCreateActivity activity;
    
    public NoteImageGridListener(NoteCreateActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onAddClick() {
        // The add button picks images: selectMediaType with type 1.
        NoteCreateActivity.selectMediaType(activity, 1);
    }
    
    @Override
    public void onItemClick(int position) {
        NoteCreateActivity.removeImage(activity, position);
    }
}
