/*
 * Stores the date picked in the dialog on the note activity and shows it as year/month/day without
 * zero padding.
 */
package note.create;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.zentavio.mobile.page.note.NoteCreateActivity;

/**
 * 日期设置的回调
 */
public class NoteDateSetListener implements DatePickerDialog.OnDateSetListener {
	public final NoteCreateActivity activity;

	public NoteDateSetListener(NoteCreateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		activity.year = year;
		// DatePicker months start at 0, so adding 1 stores the calendar month; for example, 11
		// becomes 12.
		activity.month = monthOfYear + 1;
		activity.day = dayOfMonth;
		activity.dateText.setText(activity.year + "/" + activity.month + "/" + activity.day);
	}
}
