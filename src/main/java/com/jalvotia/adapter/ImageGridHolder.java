/*
 * Keeps the image view of one grid cell for reuse.
 */
package com.jalvotia.adapter;

import android.widget.ImageView;

class ImageGridHolder {

    final ImageGridAdapter adapter;

    ImageView imageView;

    ImageGridHolder(ImageGridAdapter adapter) {
        this.adapter = adapter;
    }
}
