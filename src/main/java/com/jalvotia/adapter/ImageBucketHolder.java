/*
 * Holds the thumbnail, check icon, name and count views of one album row for reuse through the
 * row's tag.
 */
package com.jalvotia.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ImageBucketHolder {

    final ImageBucketAdapter adapter;

    ImageView thumb;
    ImageView checkIcon;
    TextView nameView;
    TextView countView;

    ImageBucketHolder(ImageBucketAdapter adapter) {
        this.adapter = adapter;
    }
}
