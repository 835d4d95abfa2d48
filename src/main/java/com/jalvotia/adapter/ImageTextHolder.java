/*
 * Holds an icon and a label view for one row of an AtContactAdapter.
 */
package com.jalvotia.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ImageTextHolder {

    final AtContactAdapter adapter;

    ImageView icon;
    TextView label;

    ImageTextHolder(AtContactAdapter adapter) {
        this.adapter = adapter;
    }
}
