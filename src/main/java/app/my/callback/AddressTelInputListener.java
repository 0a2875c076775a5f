/*
 * Input-dialog listener for the contact phone on the address edit page. A confirmed entry replaces
 * what contactTelText shows, and a cancel leaves the page unchanged.
 */
package app.my.callback;

import com.zentavio.mobile.page.my.AddressUpdateActivity;

import app.widget.dialog.InputDialog;

public class AddressTelInputListener implements InputDialog.TextInputListener {

    public final AddressUpdateActivity activity;

    public AddressTelInputListener(AddressUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextConfirmed(String text) {
        // Confirmed text goes only into contactTelText. No model field is set here.
        activity.contactTelText.setText(text);
    }

    @Override
    public void onTextCancelled() {
    }
}
