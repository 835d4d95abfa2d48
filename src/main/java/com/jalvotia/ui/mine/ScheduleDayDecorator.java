package com.jalvotia.ui.mine;

import com.jalvotia.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.List;

class ScheduleDayDecorator implements DayViewDecorator {
    private final List<Integer> scheduleDays;
    private final ScheduleManageActivity activity;

    /**
     * This keeps the caller's list itself rather than a copy, so later edits to it change which
     * days match.
     */
    ScheduleDayDecorator(ScheduleManageActivity activity, List<Integer> scheduleDays) {
        this.activity = activity;
        this.scheduleDays = scheduleDays;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        boolean shouldDecorate = false;
        // The scan stops at the first match, and an empty list matches no day. The days belong to
        // the month last requested, so other months' pages match none.
        for (int i = 0; i < scheduleDays.size(); i++) {
            if (day.getMonth() + 1 == activity.month && day.getYear() == activity.year
                    && day.getDay() == scheduleDays.get(i)) {
                shouldDecorate = true;
                break;
            }
        }
        return shouldDecorate;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.custom_bg));
    }
}
