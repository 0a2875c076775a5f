/*
 * Handles the phone number dialog on the pet family screen: confirming hands the typed text to
 * UserPetFamilyActivity.addMemberFrom, and cancelling does nothing, leaving the family list as it
 * was.
 */
package note.create;

import app.widget.dialog.InputDialog;
import com.zentavio.mobile.page.note.UserPetFamilyActivity;

public class PetFamilyPhoneListener implements InputDialog.TextInputListener {
    
    public final UserPetFamilyActivity activity;
    
    public PetFamilyPhoneListener(UserPetFamilyActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onTextCancelled() {}

    @Override
    public void onTextConfirmed(final String phone) {
        // The entered text is passed to addMemberFrom exactly as typed, as the new member's phone number.
        UserPetFamilyActivity.addMemberFrom(activity, phone);
    }
}
