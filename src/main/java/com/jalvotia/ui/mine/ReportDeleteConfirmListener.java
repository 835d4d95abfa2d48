/*
 * Positive-button handler of the report delete confirmation. It reaches the detail activity
 * through the click listener that built the dialog and calls its deleteReport.
 */
package com.jalvotia.ui.mine;

import android.content.DialogInterface;

class ReportDeleteConfirmListener implements DialogInterface.OnClickListener {

    final ReportDeleteClickListener parent;

    ReportDeleteConfirmListener(ReportDeleteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.activity.deleteReport();
    }

}
