/*
 * Handles the action sheet for a family member. Delete calls deleteMemberFor on
 * UserPetFamilyActivity; edit does nothing.
 */
package note.create;

import app.widget.dialog.ActionSheetDialog;
import com.zentavio.mobile.page.note.UserPetFamilyActivity;

public class PetFamilyActionListener implements ActionSheetDialog.ActionListener {
    
    public final UserPetFamilyActivity activity;
    
    public PetFamilyActionListener(UserPetFamilyActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onEdit() {}

    @Override
    public void onDelete() {
        UserPetFamilyActivity.deleteMemberFor(activity);
    }
}
