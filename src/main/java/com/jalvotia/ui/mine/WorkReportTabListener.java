/*
 * Switches WorkReportActivity's report list by tab, replacing the content of work_report_container
 * through the support fragment manager.
 */
package com.jalvotia.ui.mine;

import android.widget.RadioGroup;

import com.jalvotia.R;

class WorkReportTabListener implements RadioGroup.OnCheckedChangeListener {
    final WorkReportActivity activity;

    WorkReportTabListener(WorkReportActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if(checkedId == R.id.work_finished_report_tab) {
            // The finished tab uses ReportListFragment.newInstance(0) and the unfinished tab uses
            // newInstance(1). A fresh fragment replaces the old one on each change, and other ids
            // are ignored.
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.work_report_container, ReportListFragment.newInstance(0)).commit();
        }else if(checkedId == R.id.work_unfinished_report_tab) {
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.work_report_container, ReportListFragment.newInstance(1)).commit();
        }
    }
}
