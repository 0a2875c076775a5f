package app.auth.callback;

import com.zentavio.mobile.page.auth.RegInfoActivity;

import app.mobile.core.ui.dialog.ExperienceDialog;

public class NicknameTextListener implements ExperienceDialog.SelectListener {
    public final RegInfoActivity activity;

    public NicknameTextListener(RegInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(String text) {
        // The selected text is shown as it is, and only the view changes.
        activity.tvExperience.setText(text);
    }
}
