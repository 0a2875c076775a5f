/*
 * Dispatches the operation picked on the profile screen. The exact string "black" leads to
 * showBlacklistDialog, and every other value leads to showReportDialog.
 */
package app.my.callback;

import app.listener.ValueListener;

import com.zentavio.mobile.page.my.ProfileActivity;

/**
 * Selected-action callback: "black" opens the blacklist dialog, anything
 * else the action dialog.
 */
public class ProfileActionListener implements ValueListener {
    public final ProfileActivity activity;

    public ProfileActionListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChanged(Object value) {
        // The value is cast to String, so a non-String value throws ClassCastException and a null
        // one throws at equals.
        String operation = (String) value;
        if (operation.equals("black")) {
            ProfileActivity.showBlacklistDialog(activity);
        } else {
            ProfileActivity.showReportDialog(activity);
        }
    }
}
