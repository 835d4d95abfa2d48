// Stand-in for the PhotoView library (Chris Banes' PhotoView, copied into the app as
// com.jalvotia.photoview; not served by Maven Central under this name): the image view of the
// full-screen viewer, zoomed and tapped through PhotoViewAttacher.
package com.jalvotia.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view of the full-screen viewer; PhotoViewAttacher gives it zoom and taps.
 */
public class PhotoView extends ImageView {

    private PhotoViewAttacher attacher;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        if (attacher == null) {
            attacher = new PhotoViewAttacher(this);
        }
        attacher.setOnPhotoTapListener(listener);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (attacher != null) {
            attacher.update();
        }
    }
}
