/*
 * Holds the title view of one analysis menu row, reused across recycled rows.
 */
package com.jalvotia.adapter;

import android.widget.TextView;

class AnalyseMenuViewHolder {

    final AnalyseMenuAdapter adapter;

    TextView titleView;

    AnalyseMenuViewHolder(AnalyseMenuAdapter adapter) {
        this.adapter = adapter;
    }
}
