package note.create;

import app.widget.dialog.InputDialog;
import com.zentavio.mobile.page.note.UserPetFamilyActivity;

public class PetFamilyTextListener implements InputDialog.TextInputListener {
    
    public final UserPetFamilyActivity activity;
    
    public PetFamilyTextListener(UserPetFamilyActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onTextCancelled() {}

    @Override
    public void onTextConfirmed(final String email) {
        // The entered text is passed to addMemberFrom exactly as typed, as the new member's email.
        UserPetFamilyActivity.addMemberFrom(activity, email);
    }
}
