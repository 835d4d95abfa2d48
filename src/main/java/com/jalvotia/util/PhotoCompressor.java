/*
 * Downscales, rotates upright and re-encodes photos as JPEG. compressAll names one output file per
 * input and hands both lists to a CompressTask on a new thread. That task calls compressPhoto for
 * each pair and then the batch callback. compressPhoto is static synchronized, so calls from
 * concurrent batches run one at a time.
 */
package com.jalvotia.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class PhotoCompressor {

  public static void compressAll(final Context context, ArrayList<String> paths, final OnPhotosCompressedListener callback) {
    final ArrayList<String> outputPaths = new ArrayList<>();

    long time = System.currentTimeMillis();
    for (int i = 0; i < paths.size(); i++) {
      // Names join the start time in milliseconds and the index, so time 1000 and index 2 give
      // photo1000m2.jpg; names within one batch differ and follow input order.
      outputPaths.add(FileUtils.getFile("temp", "photo"+ time + "m" + i + ".jpg").getAbsolutePath());
    }

    new Thread(new CompressTask(paths, context, outputPaths, callback)).start();
  }

  static synchronized void compressPhoto(final Context context, final String srcPath, String targetPath,
                                         int quality, OnImageCompressedListener callback) {
    int rotation = ImageUtils2.getRotationDegree(srcPath);
    int width, height;
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(srcPath, options);
    height = options.outHeight;
    width = options.outWidth;

    // For 90 or 270 degrees the stored width and height are swapped, so the sample size is
    // computed from the upright dimensions.
    if (rotation==90||rotation==270) {
      height = options.outWidth;
      width = options.outHeight;
    }
    options.inSampleSize = ImageUtils2.calculateInSampleSize(width, height, 480, 800);
    options.inJustDecodeBounds = false;
    // RGB_565 uses two bytes per pixel instead of four, halving decoded memory but dropping alpha.
    options.inPreferredConfig = Bitmap.Config.RGB_565;
    options.inPurgeable = true;
    options.inInputShareable = true;
    Bitmap bmp = BitmapFactory.decodeFile(srcPath, options);
    Matrix matrix = new Matrix();

    matrix.postRotate(rotation);

    // If decoding fails, bmp stays null, yet the target file is still opened, which creates or
    // empties it, and the callback still receives targetPath.
    if(null != bmp) {
      bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
    }
    BufferedOutputStream os = null;
    try {
      os = new BufferedOutputStream(new FileOutputStream(targetPath));
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    }
    if(null != bmp && null != os) {
      bmp.compress(Bitmap.CompressFormat.JPEG, quality, os);
    }
    // flush buffered bytes to the file before reporting it
    if (null != os) {
      try {
        os.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }


    if (callback != null) callback.onImageCompressed(targetPath);

    if (null != bmp && !bmp.isRecycled()) {
      bmp.recycle();
      System.gc();
    }
  }
}
