/*
 * Keeps a main-thread map from path to soft-referenced bitmaps. On a hit, displayImage calls back
 * at once. On a miss it starts one new thread, which decodes the thumbnail file or, if that fails,
 * a scaled-down copy of the source. That thread then posts a Delivery to the main thread. The
 * Delivery stores a non-null bitmap in the map and calls back, possibly with null. Only the main
 * thread touches the map, so it needs no locking.
 */
package com.jalvotia.system;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.jalvotia.util.ImageUtils2;

import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * Loads album thumbnails off the main thread: the MediaStore thumbnail when there is one, else
 * the photo itself scaled down. Bitmaps are kept in memory by path (soft references); the callback
 * runs on the main thread with args[0] = the source path.
 */
public class BitmapCache {

    /**
     * The width and height requested from calculateInSampleSize for the scaled decode.
     */
    private static final int THUMB_SIZE = 256;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /** Read and written on the main thread only. */
    private final HashMap<String, SoftReference<Bitmap>> cache = new HashMap<String, SoftReference<Bitmap>>();

    public void displayImage(final ImageView iv, final String thumbPath, final String sourcePath,
                             final BitmapCallback callback) {
        // The thumbnail path wins as the key, so the same photo reached once with a thumbnail and
        // once without is cached twice.
        final String key = TextUtils.isEmpty(thumbPath) ? sourcePath : thumbPath;
        // With both paths empty, nothing happens and the callback is never called.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        SoftReference<Bitmap> ref = cache.get(key);
        // A soft reference the GC has cleared counts as a miss, and the image is loaded again.
        if (ref != null && ref.get() != null) {
            // On a hit the callback runs on the caller's thread, before displayImage returns.
            callback.onBitmapLoaded(iv, ref.get(), sourcePath);
            return;
        }
        // Each miss starts its own thread. Two calls for the same key before the first delivery
        // both decode the file.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bmp = null;
                if (!TextUtils.isEmpty(thumbPath)) {
                    // decodeFile returns null for a missing or unreadable file, which leads to the
                    // source-path fallback.
                    bmp = BitmapFactory.decodeFile(thumbPath);
                }
                if (bmp == null && !TextUtils.isEmpty(sourcePath)) {
                    bmp = decodeScaled(sourcePath);
                }
                // The result goes back to the main thread, where the map is updated and the
                // callback is called.
                handler.post(new Delivery(key, bmp, iv, sourcePath, callback));
            }
        }).start();
    }

    /**
     * Same as displayImage.
     */
    public void loadImage(ImageView iv, String thumbPath, String sourcePath, BitmapCallback callback) {
        displayImage(iv, thumbPath, sourcePath, callback);
    }

    /**
     * Decodes in two passes. The first reads only the bounds and loads no pixels; that sizes
     * inSampleSize, and the second pass decodes at that reduced size.
     */
    private static Bitmap decodeScaled(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = ImageUtils2.calculateInSampleSize(options, THUMB_SIZE, THUMB_SIZE);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    private class Delivery implements Runnable {
        private final String key;
        private final Bitmap bmp;
        private final ImageView iv;
        private final String sourcePath;
        private final BitmapCallback callback;

        Delivery(String key, Bitmap bmp, ImageView iv, String sourcePath, BitmapCallback callback) {
            this.key = key;
            this.bmp = bmp;
            this.iv = iv;
            this.sourcePath = sourcePath;
            this.callback = callback;
        }

        @Override
        public void run() {
            if (bmp != null) {
                // A null bitmap is not cached, so a failing path is tried again on every call.
                cache.put(key, new SoftReference<Bitmap>(bmp));
            }
            callback.onBitmapLoaded(iv, bmp, sourcePath);
        }
    }
}
