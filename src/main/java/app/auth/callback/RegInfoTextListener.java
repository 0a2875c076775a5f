package app.auth.callback;

import com.zentavio.mobile.page.auth.RegInfoActivity;

import app.widget.dialog.InputDialog;

public class RegInfoTextListener implements InputDialog.TextInputListener {
    public final RegInfoActivity activity;

    public RegInfoTextListener(RegInfoActivity activity) {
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
