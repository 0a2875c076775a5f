/*
 * Applies a confirmed nickname to both the on-screen label and userInfo; cancelling leaves both
 * unchanged.
 */
package app.my.callback;

import com.zentavio.mobile.page.my.ProfileUpdateActivity;

import app.widget.dialog.InputDialog;

public class NicknameInputListener implements InputDialog.TextInputListener {

    public final ProfileUpdateActivity activity;

    public NicknameInputListener(ProfileUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextConfirmed(String text) {
        activity.nicknameText.setText(text);
        activity.userInfo.setNickname(text);
    }

    @Override
    public void onTextCancelled() {
    }
}
