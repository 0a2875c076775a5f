/*
 * Maps the gender dialog's value onto UserPetEditActivity. Exactly the string male sets petGender
 * to 1 with the male label; any other value, including other casing, sets 2 with the female label.
 */
package app.my.callback;

import app.listener.ValueListener;
import com.zentavio.mobile.page.my.UserPetEditActivity;

public class PetGenderCallback implements ValueListener {
    
    public final UserPetEditActivity activity;
    
    public PetGenderCallback(UserPetEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChanged(Object value) {
        // value must not be null, since toString is called on it.
        if (value.toString().equals("male")) {
            activity.petGender = 1;
            activity.genderText.setText("公狗");
        } else {
            activity.petGender = 2;
            activity.genderText.setText("母狗");
        }
    }
}
