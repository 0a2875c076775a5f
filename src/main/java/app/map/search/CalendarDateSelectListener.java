package app.map.search;

import com.zentavio.mobile.page.common.CalendarActivity;

/**
 * 日历日期点击
 */
public class CalendarDateSelectListener implements d.k.e.a_2 {
    public final CalendarActivity activity;

    public CalendarDateSelectListener(CalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d.k.b.c_2 calendar, int preResult, int nextResult, j.d.a.u selectedDate) {
        // Only the title is updated; selectedDates keeps what the set listener last stored.
        activity.titleView.setText(preResult + "年" + nextResult + "月");
    }
}
