/*
 * Action-sheet listener for a long-pressed pet on the list screen. Delete leads to
 * confirmDeleteFor and edit leads to editPetFor, both static helpers given the held activity.
 */
package app.my.callback;

import app.widget.dialog.ActionSheetDialog;

import com.zentavio.mobile.page.my.UserPetListActivity;

public class PetListDialogListener implements ActionSheetDialog.ActionListener {
    public final UserPetListActivity activity;

    public PetListDialogListener(UserPetListActivity activity) { this.activity = activity; }

    @Override
    public void onDelete() {
        UserPetListActivity.confirmDeleteFor(activity);
    }

    @Override
    public void onEdit() {
        UserPetListActivity.editPetFor(activity);
    }
}
