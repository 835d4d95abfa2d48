/*
 * Holds the three text views of a report row, so a recycled row can be refilled without looking
 * them up again.
 */
package com.jalvotia.ui.mine;

import android.widget.TextView;

class ReportViewHolder {

    final ReportListAdapter adapter;

    TextView dateView;

    TextView timeView;

    TextView statusView;

    ReportViewHolder(ReportListAdapter adapter) {
        this.adapter = adapter;
    }

}
