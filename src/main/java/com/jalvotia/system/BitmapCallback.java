package com.jalvotia.system;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Called on the main thread when BitmapCache has loaded a bitmap; args[0] is the source path.
 */
public interface BitmapCallback {

    void onBitmapLoaded(ImageView iv, Bitmap bmp, Object... args);
}
