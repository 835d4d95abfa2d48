/*
 * Opens ReportEditActivity for the report on the detail screen. It passes the activity's report as
 * the "report" extra with request code 1, then closes the popup menu.
 */
package com.jalvotia.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

class ReportEditClickListener implements View.OnClickListener {

    final ReportDetailActivity activity;

    final PopupWindow popup;

    ReportEditClickListener(ReportDetailActivity activity, PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ReportEditActivity.class);
        // activity.report is set by ReportInfoCallback, so the report details must have loaded
        // first.
        intent.putExtra("report", activity.report);
        activity.startActivityForResult(intent, 1);
        popup.dismiss();
    }

}
