/*
 * Writes the option picked in ExperienceDialog into the registration page's experience TextView.
 * Nothing is stored besides the view text.
 */
package app.auth.callback;

import com.zentavio.mobile.page.auth.RegInfoActivity;

import app.widget.dialog.ExperienceDialog;

public class ExperienceSelectListener implements ExperienceDialog.SelectListener {
    public final RegInfoActivity activity;

    public ExperienceSelectListener(RegInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(String text) {
        // The selected text is shown as it is, and only the view changes.
        activity.tvExperience.setText(text);
    }
}
