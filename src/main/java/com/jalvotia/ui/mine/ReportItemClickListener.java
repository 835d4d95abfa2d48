/*
 * Opens ReportDetailActivity for the report at a fixed row position. It passes the report id as
 * "id" and the fragment's reportType as "type", and starts it from the fragment with request code
 * 2 so the fragment receives the result.
 */
package com.jalvotia.ui.mine;

import android.content.Intent;
import android.view.View;

class ReportItemClickListener implements View.OnClickListener {

    final ReportListAdapter adapter;

    final int position;

    ReportItemClickListener(ReportListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The list is read at click time, so the stored position must still be valid in the
        // adapter's current list.
        String reportId = this.adapter.reports.get(position).getId();
        Intent intent = new Intent(adapter.fragment.getActivity(), ReportDetailActivity.class);
        intent.putExtra("id", reportId);
        intent.putExtra("type", adapter.fragment.reportType);
        adapter.fragment.startActivityForResult(intent, 2);
    }

}
