/*
 * A tap on any preview photo closes the activity that owns the adapter, but only while
 * MyPreActivity.instance is set.
 */
package com.jalvotia.ui.user;

import android.view.View;

import com.jalvotia.photoview.PhotoViewAttacher;

class PreviewTapListener implements PhotoViewAttacher.OnPhotoTapListener {

	final MyPreAdapter adapter;

	PreviewTapListener(MyPreAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onPhotoTap(View view, float x, float y) {
		if (MyPreActivity.instance != null) {
			adapter.activity.finish();
		}
	}
}
