// The PhotoView library that the app carries under its own package: hands on to the served
// PhotoView 1.2.4 (uk.co.senab.photoview).
package com.jalvotia.photoview;

import android.content.Context;
import android.util.AttributeSet;

public class PhotoView extends uk.co.senab.photoview.PhotoView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
