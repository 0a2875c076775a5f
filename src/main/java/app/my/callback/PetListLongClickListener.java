/*
 * A long press on a pet row opens the action sheet only when the list belongs to the current user.
 * The pressed position is recorded first so the later delete step can find the row.
 */
package app.my.callback;

import android.view.View;
import android.widget.AdapterView;

import com.zentavio.mobile.page.my.UserPetListActivity;

public class PetListLongClickListener implements AdapterView.OnItemLongClickListener {
    public final UserPetListActivity activity;

    public PetListLongClickListener(UserPetListActivity activity) { this.activity = activity; }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.targetUid == activity.currentUid) {
            activity.selectedPosition = position;
            UserPetListActivity.showActionSheetFor(activity);
        }
        // This returns true in both cases, so the long press is consumed and no item click follows
        // it.
        return true;
    }
}
