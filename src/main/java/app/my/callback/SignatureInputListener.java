/*
 * Applies a confirmed signature to both the on-screen label and userInfo; cancelling leaves both
 * unchanged.
 */
package app.my.callback;

import com.zentavio.mobile.page.my.ProfileUpdateActivity;

import app.widget.dialog.InputDialog;

public class SignatureInputListener implements InputDialog.TextInputListener {

    public final ProfileUpdateActivity activity;

    public SignatureInputListener(ProfileUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextConfirmed(String text) {
        activity.signatureText.setText(text);
        activity.userInfo.setSignature(text);
    }

    @Override
    public void onTextCancelled() {
    }
}
