/*
 * Keeps a calendar page's title in step with the calendar: each change event rewrites the
 * activity's title view with the year and month that the event reports.
 */
package app.map.search;

import com.zentavio.mobile.page.common.CalendarActivity;

/**
 * 日历日期点击
 */
public class CalendarDateSelectListener implements com.necer.listener.OnCalendarChangedListener {
    public final CalendarActivity activity;

    public CalendarDateSelectListener(CalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCalendarChange(com.necer.calendar.BaseCalendar calendar, int year, int month, org.joda.time.LocalDate selectedDate) {
        activity.titleView.setText(year + "年" + month + "月");
    }
}
