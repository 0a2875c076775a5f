/*
 * Copies the selected pet experience string into both the label and userInfo, keeping the shown
 * value and the stored field equal.
 */
package app.my.callback;

import com.zentavio.mobile.page.my.ProfileUpdateActivity;

import app.widget.dialog.ExperienceDialog;

public class PetExperienceListener implements ExperienceDialog.SelectListener {

    public final ProfileUpdateActivity activity;

    public PetExperienceListener(ProfileUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(String value) {
        activity.petExperienceText.setText(value);
        activity.userInfo.setPet_experience(value);
    }

}
