/*
 * Handles multi-select calendar changes for a calendar activity. It updates the activity's title
 * and copies the calendar's selected dates into the activity's own list.
 */
package app.map.search;

import com.zentavio.mobile.page.common.CalendarActivity;

import java.util.List;

/**
 * 日历日期
 */
public class CalendarDateSetListener implements com.necer.listener.OnCalendarMultipleChangedListener {

    public final CalendarActivity activity;

    public CalendarDateSetListener(CalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCalendarChange(com.necer.calendar.BaseCalendar calendar, int year, int month, List<org.joda.time.LocalDate> pageCheckedDates, List<org.joda.time.LocalDate> selectedDates) {
        // year is shown before 年 and month before 月.
        activity.titleView.setText(year + "年" + month + "月");
        // Clearing first makes the activity's list an exact copy of selectedDates, so any
        // deselected dates drop out of it.
        activity.selectedDates.clear();
        activity.selectedDates.addAll(selectedDates);
    }
}
