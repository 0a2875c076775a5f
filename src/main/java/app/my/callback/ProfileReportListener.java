/*
 * Value listener for the report choice. It sends the chosen reason to ProfileActivity's static
 * submitReport, together with the activity it was built with.
 */
package app.my.callback;

import app.listener.ValueListener;

import com.zentavio.mobile.page.my.ProfileActivity;

public class ProfileReportListener implements ValueListener {
    public final ProfileActivity activity;

    public ProfileReportListener(ProfileActivity activity) { this.activity = activity; }

    @Override
    public void onValueChanged(Object reason) {
        // The value must be a String; it is passed unchanged to submitReport.
        ProfileActivity.submitReport(activity, (String) reason);
    }
}
