/*
 * Handles the delete item of the report detail popup. It shows a confirmation dialog whose
 * positive button runs ReportDeleteConfirmListener and whose negative button just closes it, then
 * dismisses the popup.
 */
package com.jalvotia.ui.mine;

import android.app.AlertDialog;
import android.view.View;
import android.widget.PopupWindow;

class ReportDeleteClickListener implements View.OnClickListener {

    final ReportDetailActivity activity;

    final PopupWindow popup;

    ReportDeleteClickListener(ReportDetailActivity activity, PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(activity)
                .setTitle("删除提示")
                .setMessage("该工作报告内容删除后，无法恢复\n请确认是否删除")
                .setPositiveButton("删除", new ReportDeleteConfirmListener(this))
                .setNegativeButton("取消", null)
                .create()
                .show();
        // The popup closes at once, while the dialog is still waiting for an answer.
        popup.dismiss();
    }

}
