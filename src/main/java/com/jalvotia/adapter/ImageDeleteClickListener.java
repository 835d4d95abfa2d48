/*
 * Removes the image at the position captured at bind time from ImageGridAdapter2's path list. The
 * adapter then refreshes, which rebinds the listeners with current positions.
 */
package com.jalvotia.adapter;

import android.view.View;

class ImageDeleteClickListener implements View.OnClickListener {

    final ImageGridAdapter2 adapter;
    final int position;

    ImageDeleteClickListener(ImageGridAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.removeItem(position);
    }
}
