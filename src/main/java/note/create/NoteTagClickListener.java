/*
 * Starts note creation from a tapped tag. NoteCreateActivity receives the activity's noteType and
 * the tag at the tapped position, then the tag picker finishes so going back skips it.
 */
package note.create;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zentavio.mobile.page.note.NoteCreateActivity;
import com.zentavio.mobile.page.note.NoteTagSelectActivity;

public class NoteTagClickListener implements AdapterView.OnItemClickListener {
    
    public final NoteTagSelectActivity activity;
    
    public NoteTagClickListener(NoteTagSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes tags directly, so the list rows must follow the tags array order.
        activity.startActivity(new Intent(activity.context, NoteCreateActivity.class)
        .putExtra("note_type", activity.noteType)
        .putExtra("note_tag", activity.tags[position]));
        
        activity.finish();
    }
}
