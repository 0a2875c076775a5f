/*
 * Input-dialog listener for the contact name on the address edit page. A confirmed entry replaces
 * what contactNameText shows, and a cancel leaves the page as it was.
 */
package app.my.callback;

import com.zentavio.mobile.page.my.AddressUpdateActivity;

import app.widget.dialog.InputDialog;

public class AddressContactInputListener implements InputDialog.TextInputListener {

    public final AddressUpdateActivity activity;

    public AddressContactInputListener(AddressUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextConfirmed(String text) {
        // Confirmed text goes only into contactNameText. No model field is set here.
        activity.contactNameText.setText(text);
    }

    @Override
    public void onTextCancelled() {
    }
}
