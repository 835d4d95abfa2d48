/*
 * Collects the days of the month that have schedules and marks them on ScheduleManageActivity's
 * calendar. With code 200, the day value of each schedulelist entry goes into a new selectedDays
 * list, which is passed to markDays when it is not empty. For example, entries with days 3 and 17
 * give selectedDays [3, 17] and both days get marked.
 */
package com.jalvotia.ui.mine;

import android.util.Log;

import com.jalvotia.net.ResponseCallback;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class MonthScheduleCallback extends ResponseCallback {
    private final ScheduleManageActivity activity;

    MonthScheduleCallback(ScheduleManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleMonthScheduleResponse((String) response);
    }

    public void handleMonthScheduleResponse(String response) {
        Log.i("get_mschedule_list", response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            int code = jsonObject.getInt("code");
            if (200 == code) {
                JSONArray jsonArray = jsonObject.getJSONArray("schedulelist");
                // A fresh list replaces the previous month's days, so no stale day gets marked.
                activity.selectedDays = new ArrayList<>();
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject schedule = jsonArray.getJSONObject(i);
                        activity.selectedDays.add(schedule.getInt("day"));
                    }
                } else {
                    // calendarView.removeDecorators() runs only when the month has no schedules.
                    activity.calendarView.removeDecorators();
                }

                // An empty month skips markDays and relies only on the decorator removal above.
                if (activity.selectedDays.size() > 0) {
                    activity.markDays(activity.selectedDays);
                }
            }
        } catch (Exception e) {
            // Any failure leaves the previous selectedDays and the calendar's decorations in
            // place.
            e.printStackTrace();
        }
    }
}
