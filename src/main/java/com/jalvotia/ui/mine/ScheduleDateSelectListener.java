/*
 * Turns a calendar tap into a schedule reload: the date is formatted and stored as activity.today,
 * then loadScheduleList fetches that day.
 */
package com.jalvotia.ui.mine;

import android.support.annotation.NonNull;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.text.SimpleDateFormat;

class ScheduleDateSelectListener implements OnDateSelectedListener {
    private final ScheduleManageActivity activity;

    ScheduleDateSelectListener(ScheduleManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        // The pattern zero-pads month and day to two digits each; the selected flag is ignored, so
        // a deselect also reloads.
        activity.today = new SimpleDateFormat("yyyy-MM-dd").format(date.getDate());
        activity.loadScheduleList(activity.today);
    }
}
