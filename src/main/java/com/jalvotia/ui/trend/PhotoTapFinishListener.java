/*
 * Closes the image viewer on a tap anywhere on the photo, reaching ImageSwitchActivity through the
 * adapter's activity field. The tap coordinates are ignored.
 */
package com.jalvotia.ui.trend;

import android.view.View;

import com.jalvotia.photoview.PhotoViewAttacher.OnPhotoTapListener;

class PhotoTapFinishListener implements OnPhotoTapListener {
    final ImagePagerAdapter adapter;
    PhotoTapFinishListener(ImagePagerAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public void onPhotoTap(View view, float x, float y) {
        adapter.activity.finish();
    }
}
