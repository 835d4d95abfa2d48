package com.jalvotia.ui.mine;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

class ScheduleMonthChangeListener implements com.prolificinteractive.materialcalendarview.w {
    private final ScheduleManageActivity activity;

    ScheduleMonthChangeListener(ScheduleManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(MaterialCalendarView widget, CalendarDay date) {
        // month gets date.c() plus one, and year is set as well, before loadMonthSchedules runs.
        activity.month = date.c() + 1;
        activity.year = date.b();
        activity.loadMonthSchedules();
    }
}
