/*
 * Connects InputDialog to the registration page. Confirmed text replaces the nickname TextView,
 * and cancelling has no effect.
 */
package app.auth.callback;

import com.zentavio.mobile.page.auth.RegInfoActivity;

import app.widget.dialog.InputDialog;

public class NicknameInputListener implements InputDialog.TextInputListener {
    public final RegInfoActivity activity;

    public NicknameInputListener(RegInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * The input goes straight into tvNickname. Cancelling leaves the current text untouched.
     */
    @Override
    public void onTextConfirmed(String text) {
        activity.tvNickname.setText(text);
    }

    @Override
    public void onTextCancelled() {
    }
}
