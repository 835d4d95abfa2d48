/*
 * Pager adapter for MyPreActivity that builds one zoomable PhotoView per image path and decodes
 * each file scaled down toward the screen size. It also refreshes the activity's page number text
 * whenever the pager starts an update.
 */
package com.jalvotia.ui.user;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.jalvotia.photoview.PhotoView;
import com.jalvotia.util.ImageUtils2;

class MyPreAdapter extends PagerAdapter {

	public View createPage(ViewGroup parent, int position) {
		PhotoView photoView = new PhotoView(parent.getContext());
		String item = activity.imagePaths.get(position);

		DisplayMetrics displayMetrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay()
				.getMetrics(displayMetrics);
		int screenWidth = displayMetrics.widthPixels;
		int screenHeight = displayMetrics.heightPixels;

		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first decode reads only the image bounds, so ImageUtils2 can pick a sample size
		// against the screen width and height. The second decode then uses that size.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(item, options);
		options.inSampleSize = ImageUtils2.calculateInSampleSize(
				options, screenWidth, screenHeight);

		options.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeFile(item, options);
		// A file that fails to decode leaves a blank page instead of stopping the pager.
		if (bitmap != null) {
			photoView.setImageBitmap(bitmap);
		}
		photoView.setOnPhotoTapListener(new PreviewTapListener(this));

		// The page is added to the container here and destroyItem removes the same view;
		// isViewFromObject matches by identity because the view itself is the key.
		parent.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		return photoView;
	}

	final MyPreActivity activity;

	MyPreAdapter(MyPreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		View view = (View) object;
		container.removeView(view);
	}

	@Override
	public int getCount() {
		return activity.imagePaths.size();
	}

	@Override
	public void startUpdate(ViewGroup container) {
		super.startUpdate(container);
		// Shows the current item counted from one: at item 0 the text is 1.
		int index = activity.viewPager.getCurrentItem();
		activity.indexText.setText("" + (index + 1));
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return createPage(container, position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
