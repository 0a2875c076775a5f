package app.auth.callback;

import com.zentavio.mobile.page.auth.RegInfoActivity;

import app.widget.dialog.ExperienceDialog;

public class NicknameTextListener implements ExperienceDialog.SelectListener {
    public final RegInfoActivity activity;

    public NicknameTextListener(RegInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(String text) {
        // The selected text is shown as it is, and only the view changes.
        activity.tvExperience.setText(text);
    }
}
