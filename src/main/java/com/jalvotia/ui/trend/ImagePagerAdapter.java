/*
 * Pages through the image URLs given to ImageSwitchActivity. Each page inflates item_pager_image
 * and wraps its PhotoView in a PhotoViewAttacher whose tap closes the activity. It then starts the
 * activity's image loader with an ImageLoadingProgressListener that controls that page's spinner.
 * Pages are removed from the container when the pager destroys them.
 */
package com.jalvotia.ui.trend;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.jalvotia.R;
import com.jalvotia.photoview.PhotoView;
import com.jalvotia.photoview.PhotoViewAttacher;

class ImagePagerAdapter extends PagerAdapter {
    final ImageSwitchActivity activity;
    private String[] images;
    private LayoutInflater inflater;

    ImagePagerAdapter(ImageSwitchActivity activity, String[] images) {
        this.activity = activity;
        this.images = images;

        inflater = activity.getLayoutInflater();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // The page count is fixed by the array passed to the constructor; nothing here changes it.
        return images.length;
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        // Passing false keeps inflate from attaching the layout, because addView below attaches it
        // once.
        View imageLayout = inflater.inflate(R.layout.item_pager_image, view, false);
        assert imageLayout != null;
        PhotoView imageView = (PhotoView) imageLayout.findViewById(R.id.image);
        final ProgressBar spinner = (ProgressBar) imageLayout.findViewById(R.id.loading);
        PhotoViewAttacher mPhotoViewAttacher = new PhotoViewAttacher(imageView);
        mPhotoViewAttacher.setOnPhotoTapListener(new PhotoTapFinishListener(this));
        spinner.setVisibility(View.VISIBLE);
        activity.mImageLoader.displayImage(images[position], imageView,
                new ImageLoadingProgressListener(this, spinner, mPhotoViewAttacher));
        view.addView(imageLayout, 0);
        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so identity between view and
        // object decides which page a view belongs to.
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // Returning null, together with the empty restoreState, means no pager state is kept
        // across recreation.
        return null;
    }

}
