/*
 * Caches the five views of one group status row so a recycled row can be refilled without looking
 * them up again.
 */
package com.jalvotia.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class GroupStatusHolder {

    final GroupStatusAdapter adapter;

    public ImageView avatar;
    public TextView nameView;
    public TextView descView;
    public ImageView statusIcon;
    public TextView countView;

    GroupStatusHolder(GroupStatusAdapter adapter) {
        this.adapter = adapter;
    }
}
