package app.my.callback;

import app.listener.ValueListener;

import com.zentavio.mobile.page.my.ProfileActivity;

public class ProfileNoteListener implements ValueListener {
    public final ProfileActivity activity;

    public ProfileNoteListener(ProfileActivity activity) { this.activity = activity; }

    @Override
    public void onValueChanged(Object operation) {
        // The value must be a String; it is passed unchanged to applyProfileSetting.
        ProfileActivity.applyProfileSetting(activity, (String) operation);
    }
}
