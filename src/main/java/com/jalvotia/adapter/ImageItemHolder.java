/*
 * Holds the thumbnail, check icon and overlay of one photo cell; its click listener updates these
 * views.
 */
package com.jalvotia.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ImageItemHolder {

    final ImageItemAdapter adapter;

    ImageView thumb;
    ImageView checkIcon;
    TextView overlay;

    ImageItemHolder(ImageItemAdapter adapter) {
        this.adapter = adapter;
    }
}
