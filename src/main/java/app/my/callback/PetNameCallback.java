/*
 * Copies the text confirmed in the pet name dialog into UserPetEditActivity's nickname field.
 * Cancelling does nothing, so the previous name stays shown.
 */
package app.my.callback;

import app.widget.dialog.InputDialog;
import com.zentavio.mobile.page.my.UserPetEditActivity;

public class PetNameCallback implements InputDialog.TextInputListener {
    
    public final UserPetEditActivity activity;
    
    public PetNameCallback(UserPetEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextCancelled() {}

    @Override
    public void onTextConfirmed(final String text) {
        activity.nicknameText.setText(text);
    }
}
