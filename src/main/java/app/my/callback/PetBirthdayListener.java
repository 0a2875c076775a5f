/*
 * Stores the date chosen in the pet birthday picker on UserPetEditActivity and shows it as
 * year/month/day.
 */
package app.my.callback;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.zentavio.mobile.page.my.UserPetEditActivity;

public class PetBirthdayListener implements DatePickerDialog.OnDateSetListener {
    
    public final UserPetEditActivity activity;
    
    public PetBirthdayListener(UserPetEditActivity activity) {
        this.activity = activity;
    }

   @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        activity.birthYear = year;
        // DatePicker months are zero-based, so month index 2 with day 5 is stored as 3 and shown
        // as .../3/5.
        activity.birthMonth = month + 1;
        activity.birthDay = day;
        activity.birthText.setText(activity.birthYear + "/" + activity.birthMonth + "/" + activity.birthDay);
    }
}
