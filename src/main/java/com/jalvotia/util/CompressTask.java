/*
 * Compresses each source image to the output path at the same index, then reports all output paths
 * once through the callback.
 */
package com.jalvotia.util;

import android.content.Context;

import java.util.ArrayList;

final class CompressTask implements Runnable {
  final ArrayList<String> paths;
  final ArrayList<String> outputPaths;
  final Context context;
  final OnPhotosCompressedListener callback;

  CompressTask(final ArrayList<String> paths, final Context context, final ArrayList<String> outputPaths, final OnPhotosCompressedListener callback) {
    this.paths = paths;
    this.context = context;
    this.outputPaths = outputPaths;
    this.callback = callback;
  }

  @Override public void run() {
    // outputPaths needs at least as many entries as paths; each image uses quality 90 and no
    // per-image listener.
    for (int i = 0; i < paths.size(); i++) {
      PhotoCompressor.compressPhoto(context, paths.get(i), outputPaths.get(i), 90, null);
    }

    // Runs on whatever thread runs this task and must not be null.
    callback.onPhotosCompressed(outputPaths);
  }
}
