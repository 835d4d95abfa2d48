/*
 * Callback that receives the output path once one image is compressed.
 */
package com.jalvotia.util;

public interface OnImageCompressedListener {
  public void onImageCompressed(String path);
}
