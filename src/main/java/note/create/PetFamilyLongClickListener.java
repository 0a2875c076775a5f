/*
 * Records the long-pressed row in the activity's position field and opens the delete dialog.
 * PetOwnerDeleteTask later removes members at position minus one.
 */
package note.create;

import android.view.View;
import android.widget.AdapterView;

import com.zentavio.mobile.page.note.UserPetFamilyActivity;

public class PetFamilyLongClickListener implements AdapterView.OnItemLongClickListener {
    
    public final UserPetFamilyActivity activity;
    
    public PetFamilyLongClickListener(UserPetFamilyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        activity.position = position;
        UserPetFamilyActivity.showDeleteDialogFor(activity);
        // Returning false leaves the long press unconsumed, so other long-press handling on the
        // list can still run.
        return false;
    }
}
