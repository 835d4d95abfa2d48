/*
 * Computes decode sample sizes so that large photos load smaller, and reads the EXIF orientation
 * to tell how far a photo must be turned.
 */
package com.jalvotia.util;

import android.graphics.BitmapFactory;
import android.media.ExifInterface;

import java.io.IOException;

/**
 * Sample size and EXIF rotation of local photos.
 */
public class ImageUtils2 {

    /**
     * options must already hold the source size in outWidth and outHeight, as a decode with
     * inJustDecodeBounds leaves them.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        return calculateInSampleSize(options.outWidth, options.outHeight, reqWidth, reqHeight);
    }

    /**
     * The largest power of 2 that keeps both sides at least as large as asked.
     */
    public static int calculateInSampleSize(int width, int height, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            // For a 4000x3000 photo asked at 1000x750, the halves are 2000x1500. Size 2 gives
            // 1000x750, still large enough, so the size doubles to 4. At 4 the half height is 375,
            // below 750, so 4 is returned.
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Degrees the photo must be turned to stand upright: 0, 90, 180 or 270.
     */
    public static int getRotationDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                // Flipped, transposed, undefined and missing orientations all count as upright.
                default:
                    return 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
