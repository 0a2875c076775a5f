package app.my.callback;

import app.widget.dialog.InputDialog;
import com.zentavio.mobile.page.my.UserPetEditActivity;

public class PetNicknameCallback implements InputDialog.TextInputListener {
    
    public final UserPetEditActivity activity;
    
    public PetNicknameCallback(UserPetEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {}

    @Override
    public void onConfirm(final String text) {
        // Cancel changes nothing; confirm copies the entered text into nameText and nowhere else.
        activity.nameText.setText(text);
    }
}
