package com.jalvotia.ui.user;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.jalvotia.system.BitmapCallback;

/**
 * Sets a thumbnail that the grid's scroll listener loaded, if the view still shows that image
 * (its tag is the source path).
 */
class BitmapLoadListener implements BitmapCallback {
	final ImageGridActivity activity;

	BitmapLoadListener(ImageGridActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBitmapLoaded(ImageView iv, Bitmap bmp, Object... args) {
		if (iv != null && bmp != null && args[0] != null && args[0].equals(iv.getTag())) {
			iv.setImageBitmap(bmp);
		}
	}
}
