/*
 * Input-dialog listener for the species row of the pet edit page. It keeps the activity only to
 * reach speciesText, so the pet object loaded into the activity is not changed here.
 */
package app.my.callback;

import app.widget.dialog.InputDialog;
import com.zentavio.mobile.page.my.UserPetEditActivity;

public class PetSpeciesCallback implements InputDialog.TextInputListener {
    
    public final UserPetEditActivity activity;
    
    public PetSpeciesCallback(UserPetEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextCancelled() {}

    @Override
    public void onTextConfirmed(final String text) {
        // Cancel changes nothing; confirm copies the entered text into speciesText and nowhere else.
        activity.speciesText.setText(text);
    }
}
