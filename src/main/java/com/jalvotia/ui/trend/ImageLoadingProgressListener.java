/*
 * Drives one pager page's loading spinner from the image loader's callbacks. The spinner shows
 * when loading starts and hides on completion, failure or cancel. Only on completion does it also
 * call update on that page's PhotoViewAttacher.
 */
package com.jalvotia.ui.trend;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.jalvotia.photoview.PhotoViewAttacher;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ImageLoadingProgressListener implements ImageLoadingListener {
    final ImagePagerAdapter pagerAdapter;
    final ProgressBar progressBar;
    final PhotoViewAttacher attacher;
    ImageLoadingProgressListener(ImagePagerAdapter pagerAdapter, ProgressBar progressBar, PhotoViewAttacher attacher) {
        this.pagerAdapter = pagerAdapter;
        this.progressBar = progressBar;
        this.attacher = attacher;
    }
    @Override
    public void onLoadingStarted(String imageUri, View view) {
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * After a failure or cancel the spinner is hidden, as it is on completion.
     */
    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        progressBar.setVisibility(View.GONE);
        // Update runs only on success. After failure or cancel, the attacher is left as it was.
        attacher.update();
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        progressBar.setVisibility(View.GONE);
    }
}
