/*
 * Opens the image grid for a tapped album bucket. It passes that bucket's image list and name, the
 * photo limit and the single-select flag, then waits for a result with request code 0.
 */
package com.jalvotia.ui.user;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class BucketItemClickListener implements AdapterView.OnItemClickListener {

	final BucketActivity activity;

	BucketItemClickListener(BucketActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(activity, ImageGridActivity.class);
		intent.putExtra("imagelist",
				(Serializable) activity.buckets.get(position).imageList);
		intent.putExtra("title",
				activity.buckets.get(position).bucketName);

		// 最多张图片数
		int maxPhotoCount = 9;
		// The limit falls back to 9 when the launching intent lacks the extra; an intent carrying
		// 3 forwards 3.
		if (activity.getIntent() != null) {
			maxPhotoCount = activity.getIntent().getIntExtra(
					"PHOTO_IMAGE_COUT", 9);
		}
		intent.putExtra("PHOTO_IMAGE_COUT", maxPhotoCount);

		intent.putExtra("isSingle", activity.isSingle);
		activity.startActivityForResult(intent, 0);
	}
}
