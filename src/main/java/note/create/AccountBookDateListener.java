/*
 * Stores the date picked for an account-book entry in AccountBookCreateActivity's year, month and
 * day fields and shows it as year/month/day.
 */
package note.create;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.zentavio.mobile.page.note.AccountBookCreateActivity;

public class AccountBookDateListener implements DatePickerDialog.OnDateSetListener {
    
    public final AccountBookCreateActivity activity;
    
    public AccountBookDateListener(AccountBookCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        activity.year = year;
        // The picker's month is zero-based, so index 11 is stored and shown as 12.
        activity.month = month + 1;
        activity.day = day;
        activity.dateText.setText(activity.year + "/" + activity.month + "/" + activity.day);
    }
}
