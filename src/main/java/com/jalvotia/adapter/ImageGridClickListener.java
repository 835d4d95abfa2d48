/*
 * On a tap, gathers every image URL of the adapter in list order and starts the image switcher
 * with that array and the tapped position.
 */
package com.jalvotia.adapter;

import android.content.Intent;
import android.view.View;

import com.jalvotia.ui.trend.ImageSwitchActivity;

class ImageGridClickListener implements View.OnClickListener {

    final ImageGridAdapter adapter;
    final int position;

    ImageGridClickListener(ImageGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Built at click time, so the array matches the list as it is when tapped, not when the
        // cell was bound.
        String[] urls = new String[adapter.images.size()];
        for (int i = 0; i < adapter.images.size(); i++) {
            urls[i] = adapter.images.get(i).getImageurl();
        }
        adapter.context.startActivity(new Intent(adapter.context, ImageSwitchActivity.class)
                .putExtra("extra_image_url", urls)
                .putExtra("extra_postion", position));
    }
}
