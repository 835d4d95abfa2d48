/*
 * Answers the task-assignment confirmation dialog. Confirming calls assignTask on
 * CommerceTaskActivity; cancelling only shows a toast saying the assignment was cancelled.
 */
package com.jalvotia.ui.mine;

import android.widget.Toast;

import com.jalvotia.util.ConfirmDialogListener;

class TaskAssignDialogListener implements ConfirmDialogListener {
    final CommerceTaskActivity activity;

    TaskAssignDialogListener(CommerceTaskActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onCancelClick() {
        Toast.makeText(activity, "您取消了指派任务", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onOkClick() {
        activity.assignTask();
    }
}
