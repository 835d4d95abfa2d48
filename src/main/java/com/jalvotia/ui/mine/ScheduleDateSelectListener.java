package com.jalvotia.ui.mine;

import android.support.annotation.NonNull;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

class ScheduleDateSelectListener implements com.prolificinteractive.materialcalendarview.v {
    private final ScheduleManageActivity activity;

    ScheduleDateSelectListener(ScheduleManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        // The picked date goes into today, and DeleteScheduleCallback later reloads with it. This
        // runs whether selected is true or false.
        activity.today = date.toString();
        activity.loadScheduleList(activity.today);
    }
}
