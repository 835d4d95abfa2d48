/*
 * Full-screen preview of the images in the current album result, paged through a MyViewPager. Its
 * adapter reads imagePaths, indexText and viewPager directly from this activity. The preview opens
 * on the last image and shows the total count. The ok button hands control to the bucket screen's
 * ok(), and the static instance field lets other code check whether a preview is open.
 */
package com.jalvotia.ui.user;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.model.AlbumResult;
import com.jalvotia.ui.primary.ActionBarActivity;

import java.util.ArrayList;

public class MyPreActivity extends ActionBarActivity {
	TextView indexText;
	ArrayList<String> imagePaths;
	MyViewPager viewPager;
	/**
	 * Set in onCreate and cleared in onDestroy only if it still points to this activity, so
	 * destroying an older preview does not clear a newer one.
	 */
	public static MyPreActivity instance = null;
	private int startIndex;
	private TextView totalText;

	@Override
	public void onInitViews() {
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Back is handled on key release by finishing here and consuming the event; all other
		// events, including the back key-down, go to super.
		if (event.getAction() == KeyEvent.ACTION_UP
				&& event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backBtn: {
			finish();
			break;
		}
		case R.id.okBtn: {
			// Relies on BucketActivity.bucketInstance being set; this screen does not check it.
			BucketActivity.bucketInstance.ok();
			break;
		}
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
		} else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
		}

		if (newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO) {
		} else if (newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_YES) {
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.preview);
		instance = this;
		imagePaths = AlbumResult.getResultNoClear();
		// Opens on the newest entry: with 4 paths the pager starts at index 3, and the adapter
		// shows 4 as the page number.
		startIndex = imagePaths.size() - 1;
		viewPager = (MyViewPager) findViewById((R.id.viewPager));
		// Keeps up to 3 pages on each side of the current one alive, so nearby pages are not
		// decoded again while swiping.
		viewPager.setOffscreenPageLimit(3);
		indexText = (TextView) findViewById(R.id.indexText);
		totalText = (TextView) findViewById(R.id.totalText);

		viewPager.setAdapter(new MyPreAdapter(this));
		totalText.setText("" + imagePaths.size());
		viewPager.setCurrentItem(startIndex, false);
		// With zero or one image the bottom bar is hidden.
		if (imagePaths.size() <= 1) {
			findViewById(R.id.backBottom).setVisibility(View.GONE);
		}
		findViewById(R.id.backBtn).setOnClickListener(this);
		findViewById(R.id.okBtn).setOnClickListener(this);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);
	}

	@Override
	protected void onDestroy() {
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}
}
