/*
 * Holds the title view of one CategoryAdapter row for reuse.
 */
package com.jalvotia.adapter;

import android.widget.TextView;

class TitleViewHolder {

    final CategoryAdapter adapter;

    TextView titleView;

    TitleViewHolder(CategoryAdapter adapter) {
        this.adapter = adapter;
    }
}
