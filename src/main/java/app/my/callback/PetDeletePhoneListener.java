/*
 * Input-dialog listener on the pet list page. It passes the confirmed text as the phone argument
 * of UserPetListActivity's static deletePetFor, together with the activity given at construction.
 */
package app.my.callback;

import app.widget.dialog.InputDialog;

import com.zentavio.mobile.page.my.UserPetListActivity;

public class PetDeletePhoneListener implements InputDialog.TextInputListener {
    public final UserPetListActivity activity;

    public PetDeletePhoneListener(UserPetListActivity activity) { this.activity = activity; }

    @Override
    public void onTextConfirmed(String phone) {
        // The entered text is passed to deletePetFor unchanged; cancelling does nothing.
        UserPetListActivity.deletePetFor(activity, phone);
    }

    @Override
    public void onTextCancelled() {
    }
}
