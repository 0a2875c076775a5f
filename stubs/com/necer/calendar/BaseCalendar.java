// Stand-in for the calendar library (NCalendar, com.necer, served by no registry): a month grid (Sunday first)
// where a tap checks or unchecks a day (several days may be checked). Each tap, page change and the first
// attach call the listeners with the shown year and month; toLastPager/toNextPager change the month.
package com.necer.calendar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.necer.listener.OnCalendarChangedListener;
import com.necer.listener.OnCalendarMultipleChangedListener;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

public class BaseCalendar extends LinearLayout {
    private LocalDate month = LocalDate.now().withDayOfMonth(1);
    private final List<LocalDate> checked = new ArrayList<>();
    private OnCalendarChangedListener onCalendarChangedListener;
    private OnCalendarMultipleChangedListener onCalendarMultipleChangedListener;

    public BaseCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        showMonth();
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        onCalendarChangedListener = listener;
    }

    public void setOnCalendarMultipleChangedListener(OnCalendarMultipleChangedListener listener) {
        onCalendarMultipleChangedListener = listener;
    }

    public void toLastPager() {
        month = month.minusMonths(1);
        showMonth();
        notifyChanged(null);
    }

    public void toNextPager() {
        month = month.plusMonths(1);
        showMonth();
        notifyChanged(null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        notifyChanged(null);
    }

    private void showMonth() {
        removeAllViews();
        int blanks = month.getDayOfWeek() % 7;
        int days = month.dayOfMonth().getMaximumValue();
        LinearLayout row = null;
        for (int cell = 0; cell < blanks + days || cell % 7 != 0; cell++) {
            if (cell % 7 == 0) {
                row = new LinearLayout(getContext());
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            TextView dayView = new TextView(getContext());
            dayView.setGravity(Gravity.CENTER);
            dayView.setPadding(0, 24, 0, 24);
            int day = cell - blanks + 1;
            if (day >= 1 && day <= days) {
                LocalDate date = month.withDayOfMonth(day);
                dayView.setText(String.valueOf(day));
                paint(dayView, checked.contains(date));
                dayView.setOnClickListener(v -> {
                    if (!checked.remove(date)) checked.add(date);
                    paint(dayView, checked.contains(date));
                    notifyChanged(date);
                });
            }
            row.addView(dayView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    private static void paint(TextView dayView, boolean isChecked) {
        dayView.setBackgroundColor(isChecked ? Color.rgb(0x2e, 0x7d, 0x32) : Color.TRANSPARENT);
        dayView.setTextColor(isChecked ? Color.WHITE : Color.DKGRAY);
    }

    private void notifyChanged(LocalDate date) {
        if (onCalendarChangedListener != null) {
            onCalendarChangedListener.onCalendarChange(this, month.getYear(), month.getMonthOfYear(), date);
        }
        if (onCalendarMultipleChangedListener != null) {
            List<LocalDate> inMonth = new ArrayList<>();
            for (LocalDate d : checked) {
                if (d.getYear() == month.getYear() && d.getMonthOfYear() == month.getMonthOfYear()) inMonth.add(d);
            }
            onCalendarMultipleChangedListener.onCalendarChange(this, month.getYear(), month.getMonthOfYear(), inMonth,
                    new ArrayList<>(checked));
        }
    }
}
