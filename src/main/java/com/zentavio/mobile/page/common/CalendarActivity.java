/*
 * Multi-date picker page. The month arrows page the calendar, and the two calendar change
 * listeners receive this activity. confirm checks selectedDates and, if they pass, returns them as
 * the "dates" extra built by DateUtils.joinDates with RESULT_OK.
 */
package com.zentavio.mobile.page.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.necer.calendar.BaseCalendar;
import com.zentavio.mobile.R;

import org.joda.time.LocalDate;

import app.map.search.CalendarDateSelectListener;
import app.map.search.CalendarDateSetListener;
import app.page.BaseActivity;
import app.util.DateUtils;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择日期（可多选）：确定时不能为空、不能早于今天，返回 "y-M-d,y-M-d" 形式的 dates
 */
public class CalendarActivity extends BaseActivity implements View.OnClickListener {

    public TextView titleView;
    public BaseCalendar calendar;
    /**
     * Starts empty and is only read by confirm. If it is still empty when confirm runs, a toast is
     * shown and the page stays open.
     */
    public List<LocalDate> selectedDates = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);

        titleView = (TextView) findViewById(R.id.tv_page_title);
        calendar = (BaseCalendar) findViewById(R.id.calendar);
        calendar.setOnCalendarChangedListener(new CalendarDateSelectListener(this));
        calendar.setOnCalendarMultipleChangedListener(new CalendarDateSetListener(this));

        findViewById(R.id.tv_last_month).setOnClickListener(this);
        findViewById(R.id.tv_next_month).setOnClickListener(this);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_last_month:
                calendar.toLastPager();
                break;
            case R.id.tv_next_month:
                calendar.toNextPager();
                break;
            case R.id.btn_confirm:
                confirm();
                break;
        }
    }

    /**
     * The checks run in order: empty selection first, then any date before today. A single past
     * date rejects the whole selection, and the page stays open until both checks pass.
     */
    private void confirm() {
        if (selectedDates.isEmpty()) {
            ToastUtil.show(context, "请选择日期");
            return;
        }
        if (DateUtils.anyBeforeToday(selectedDates)) {
            ToastUtil.show(context, "不能选择今天之前的日期");
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("dates", DateUtils.joinDates(selectedDates)));
        finish();
    }
}
