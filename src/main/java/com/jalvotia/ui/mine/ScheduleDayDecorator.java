package com.jalvotia.ui.mine;

import com.jalvotia.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.util.List;

class ScheduleDayDecorator implements com.prolificinteractive.materialcalendarview.g {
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
    public boolean a(CalendarDay day) {
        boolean shouldDecorate = false;
        // The scan stops at the first match, and an empty list matches no day.
        for (int i = 0; i < scheduleDays.size(); i++) {
            if (day.d() == scheduleDays.get(i)) {
                shouldDecorate = true;
                break;
            }
        }
        return shouldDecorate;
    }

    @Override
    public void a(com.prolificinteractive.materialcalendarview.h view) {
        view.a(activity.getResources().getDrawable(R.drawable.custom_bg));
    }
}
