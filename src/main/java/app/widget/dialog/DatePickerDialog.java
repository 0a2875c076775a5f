/*
 * Year and month picker in the confirm layout. It starts on the current month and lets the year go
 * back ten years. On confirm it passes the year, the month from 1 to 12 and a formatted title
 * string to the DateSelectListener; cancel only dismisses.
 */
package app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.zentavio.mobile.R;

import java.util.Calendar;

/**
 * 年月选择（近十年），确定时交给 listener 年、月（1-12）和 "2024年5月" 样式的标题
 */
public class DatePickerDialog extends Dialog implements View.OnClickListener {

    public interface DateSelectListener {
        void onDateSelected(int year, int month, String title);
    }

    public DateSelectListener listener;
    public NumberPicker yearPicker;
    public NumberPicker monthPicker;

    public DatePickerDialog(Context context, DateSelectListener listener) {
        super(context);
        this.listener = listener;
        ConfirmDialog.setupConfirm(this, R.layout.dialog_date_picker);
        Calendar now = Calendar.getInstance();
        yearPicker = (NumberPicker) findViewById(R.id.np_year);
        // If the current year is Y, the range is Y-10 to Y inclusive, which is eleven choices,
        // with Y selected.
        yearPicker.setMinValue(now.get(Calendar.YEAR) - 10);
        yearPicker.setMaxValue(now.get(Calendar.YEAR));
        yearPicker.setValue(now.get(Calendar.YEAR));
        monthPicker = (NumberPicker) findViewById(R.id.np_month);
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        // Calendar.MONTH is zero-based, so adding 1 gives the 1 to 12 range the picker uses; for
        // example, index 4 shows as 5.
        monthPicker.setValue(now.get(Calendar.MONTH) + 1);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // Cancel calls nothing, because this listener has no cancel method.
        if (v.getId() == R.id.btn_confirm) {
            int year = yearPicker.getValue();
            int month = monthPicker.getValue();
            // The title comes from R.string.dialog_year_month, filled with the year and then the
            // month.
            listener.onDateSelected(year, month, getContext().getString(R.string.dialog_year_month, year, month));
        }
    }
}
