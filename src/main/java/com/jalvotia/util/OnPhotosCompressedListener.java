/*
 * Callback that receives every output path once a batch finishes.
 */
package com.jalvotia.util;

import java.util.ArrayList;

public interface OnPhotosCompressedListener {
  public abstract void onPhotosCompressed(ArrayList<String> paths);
}
