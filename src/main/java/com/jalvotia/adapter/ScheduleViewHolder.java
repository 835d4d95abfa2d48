/*
 * Holds a schedule row's child views; they are set once at inflation and stored as the row's tag
 * for reuse by ScheduleAdapter.getView.
 */
package com.jalvotia.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ScheduleViewHolder {
    TextView createTimeText;
    ImageView icon;
    TextView nameText;
    TextView alertTimeText;
    final ScheduleAdapter adapter;

    ScheduleViewHolder(ScheduleAdapter scheduleadapter) {
        adapter = scheduleadapter;
    }
}
