/*
 * Caches the avatar, role badge and four text views of one contact row, so recycled rows skip view
 * lookups.
 */
package com.jalvotia.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class AtContactViewHolder2 {

    final AtContactAdapter3 adapter;
    ImageView headImage;
    ImageView roleIcon;
    TextView nameView;
    TextView industryView;
    TextView postView;
    TextView companyView;

    AtContactViewHolder2(AtContactAdapter3 adapter) {
        this.adapter = adapter;
    }
}
