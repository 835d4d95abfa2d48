/*
 * Keeps ScheduleManageActivity's month and year in step with the calendar page and reloads the
 * schedules for the month now shown.
 */
package com.jalvotia.ui.mine;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

class ScheduleMonthChangeListener implements OnMonthChangedListener {
    private final ScheduleManageActivity activity;

    ScheduleMonthChangeListener(ScheduleManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        // month gets date.getMonth() plus one, and year is set as well, before loadMonthSchedules runs.
        activity.month = date.getMonth() + 1;
        activity.year = date.getYear();
        // ScheduleDayDecorator matches days against activity.month and activity.year, so both must
        // be updated before the month's data is fetched.
        activity.loadMonthSchedules();
    }
}
