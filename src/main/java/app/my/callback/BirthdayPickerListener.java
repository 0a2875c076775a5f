/*
 * Writes the picked date into both the birthday label and userInfo in year/month/day form, keeping
 * the shown and stored values equal.
 */
package app.my.callback;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.zentavio.mobile.page.my.ProfileUpdateActivity;

public class BirthdayPickerListener implements DatePickerDialog.OnDateSetListener {

    public final ProfileUpdateActivity activity;

    public BirthdayPickerListener(ProfileUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // DatePicker months are zero-based, hence month + 1; there is no zero padding, so 1995, 0,
        // 7 gives "1995/1/7".
        String selectedDate = year + "/" + (month + 1) + "/" + day;
        activity.birthText.setText(selectedDate);
        activity.userInfo.setBirthday(selectedDate);
    }

}
