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

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }
}
