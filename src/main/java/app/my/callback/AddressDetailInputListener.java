/*
 * Input-dialog listener for the detailed address on the address edit page. A confirmed entry
 * replaces what detailText shows, and a cancel leaves the page unchanged.
 */
package app.my.callback;

import com.zentavio.mobile.page.my.AddressUpdateActivity;

import app.widget.dialog.InputDialog;

public class AddressDetailInputListener implements InputDialog.TextInputListener {

    public final AddressUpdateActivity activity;

    public AddressDetailInputListener(AddressUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextConfirmed(String text) {
        // Confirmed text goes only into detailText. No model field is set here.
        activity.detailText.setText(text);
    }

    @Override
    public void onTextCancelled() {
    }
}
