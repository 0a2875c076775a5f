/*
 * Maps the chosen value to userInfo's gender and updates the label. The string "male" sets 1, and
 * any other value sets 2.
 */
package app.my.callback;

import com.zentavio.mobile.page.my.ProfileUpdateActivity;

import app.listener.ValueListener;

public class GenderSelectListener implements ValueListener {

    public final ProfileUpdateActivity activity;

    public GenderSelectListener(ProfileUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChanged(Object value) {
        // Compared through toString, so a null value throws here.
        if (value.toString().equals("male")) {
            activity.userInfo.setGender(1);
            activity.genderText.setText("男生");
        } else {
            activity.userInfo.setGender(2);
            activity.genderText.setText("女生");
        }
    }
}
