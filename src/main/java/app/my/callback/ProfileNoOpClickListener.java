/*
 * Click listener for the profile screen whose onClick does nothing, so a tap on a view using it
 * has no effect.
 */
package app.my.callback;

import android.view.View;

import com.zentavio.mobile.page.my.ProfileActivity;

public class ProfileNoOpClickListener implements View.OnClickListener {
    public final ProfileActivity activity;

    public ProfileNoOpClickListener(ProfileActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
    }
}
