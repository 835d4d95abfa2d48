/*
 * Caches the image and close icon of one grid cell for reuse.
 */
package com.jalvotia.adapter;

import android.widget.ImageView;

class ImageGridViewHolder {

    final ImageGridAdapter2 adapter;

    ImageView image;
    ImageView deleteIcon;

    ImageGridViewHolder(ImageGridAdapter2 adapter) {
        this.adapter = adapter;
    }
}
