/*
 * Receives bitmaps loaded for album thumbnails and sets one on its view only while the view's tag
 * still equals the source path passed as the first extra argument.
 */
package com.jalvotia.adapter;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.jalvotia.system.BitmapCallback;

class BucketImageCallback implements BitmapCallback {

    final ImageBucketAdapter adapter;

    BucketImageCallback(ImageBucketAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onBitmapLoaded(ImageView iv, Bitmap bmp, Object... args) {
        if(iv == null || bmp == null) {
            Log.e(adapter.tag, "callback, bmp null");
            return;
        }

        String sourcePath = (String) args[0];
        // A reused row gets its tag changed to a newer path, so a late bitmap for the old path is
        // dropped instead of showing in the wrong row.
        if(sourcePath != null && sourcePath.equals(iv.getTag()))
            iv.setImageBitmap(bmp);
        else
            Log.e(adapter.tag, "callback, bmp not match");
    }
}
