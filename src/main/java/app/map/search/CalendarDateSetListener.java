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
    public void onCalendarChange(com.necer.calendar.BaseCalendar calendar, int preResult, int nextResult, List<org.joda.time.LocalDate> mCurrentDate, List<org.joda.time.LocalDate> selectedDate) {
        // preResult is shown before 年 and nextResult before 月.
        activity.titleView.setText(preResult + "年" + nextResult + "月");
        // The list is replaced rather than merged, so it holds only the latest selection.
        activity.selectedDates.clear();
        activity.selectedDates.addAll(selectedDate);
    }
}
