/*
 * Caches the image and two text views of one ad row, so getView can skip findViewById on recycled
 * rows.
 */
package com.jalvotia.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class AdsViewHolder {

    final AdsListAdapter adapter;

    ImageView image;
    TextView title;
    TextView subtitle;

    AdsViewHolder(AdsListAdapter adapter) {
        this.adapter = adapter;
    }
}
