// The PhotoView library that the app carries under its own package: hands on to the served
// PhotoView 1.2.4 (uk.co.senab.photoview).
package com.jalvotia.photoview;

import android.widget.ImageView;

public class PhotoViewAttacher extends uk.co.senab.photoview.PhotoViewAttacher {

    public interface OnPhotoTapListener extends uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener {
    }

    public PhotoViewAttacher(ImageView imageView) {
        super(imageView);
    }
}
