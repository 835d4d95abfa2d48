/*
 * Opens ScheduleDetailActivity for the tapped schedule, passing its id and, when another user's
 * schedules are shown, that user's id.
 */
package com.jalvotia.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalvotia.model.Schedule;

class ScheduleItemClickListener implements AdapterView.OnItemClickListener {
    private final ScheduleManageActivity activity;

    ScheduleItemClickListener(ScheduleManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes activity.schedules directly, so the list must be the one the
        // adapter displays.
        Schedule schedule = activity.schedules.get(position);
        Intent intent = new Intent(activity, ScheduleDetailActivity.class);
        intent.putExtra("scheduleid", schedule.getId());
        if (activity.isOtherUser) {
            intent.putExtra("userid", activity.userId);
        }
        // Request code 3 is what ScheduleManageActivity's result handling must match when the
        // detail screen returns.
        activity.startActivityForResult(intent, 3);
    }
}
