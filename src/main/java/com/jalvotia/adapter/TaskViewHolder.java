package com.jalvotia.adapter;

import android.widget.TextView;

/**
 * Holds a task row's four TextViews so that TaskAdapter can bind recycled rows without
 * findViewById.
 */
class TaskViewHolder {
    TextView nameText;
    TextView companyText;
    TextView dateText;
    TextView statusText;
    final TaskAdapter adapter;

    TaskViewHolder(TaskAdapter taskadapter) {
        adapter = taskadapter;
    }
}
