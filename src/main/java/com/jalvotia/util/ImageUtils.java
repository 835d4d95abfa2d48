/*
 * Writes bitmaps to JPEG files at full quality and decodes drawable resources into bitmaps.
 */
package com.jalvotia.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap helpers of the share windows.
 */
public class ImageUtils {

    /**
     * Writes bitmap as JPEG to dir/name; returns the file, or null when it cannot be written.
     */
    public static File saveBitmap(String name, String dir, Bitmap bitmap) {
        // A null bitmap returns null before any folder is made.
        if (bitmap == null) {
            return null;
        }
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File file = new File(folder, name);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            // The finally block still closes the stream after this return. An IOException from
            // opening, writing or flushing yields null instead.
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * BitmapFactory returns null when the resource cannot be decoded as an image.
     */
    public static Bitmap loadBitmap(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }
}
