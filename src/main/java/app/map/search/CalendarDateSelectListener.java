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
    public void onCalendarChange(com.necer.calendar.BaseCalendar calendar, int preResult, int nextResult, org.joda.time.LocalDate selectedDate) {
        // Only the title is updated; selectedDates keeps what the set listener last stored.
        activity.titleView.setText(preResult + "年" + nextResult + "月");
    }
}
