/*
 * Start-up screen that shows five swipeable guide images on the very first launch, the last of
 * which leads on to login. On later launches it shows the first cached advert image from the
 * welcome folder. Either way it asks the API for the advert list, and downloadAdImage stores a
 * fetched image in that folder for a later start. The launch count from UserPrefs picks the branch
 * in onCreate and is incremented and saved in onStart, where later launches also start
 * WelcomeLoadTask with a WelcomeHandler.
 */
package com.jalvotia.ui.user;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.adapter.AdvAdapter;
import com.jalvotia.net.ApiClient;
import com.jalvotia.net.DownloadManager;
import com.jalvotia.ui.primary.BaseActivity;
import com.jalvotia.util.FileUtils;
import com.jalvotia.util.UserPrefs;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WelcomeActivity extends BaseActivity implements
		ViewPager.OnPageChangeListener {
	File cachedAdFile;
	Handler delayHandler;
	private ImageView splashImage;
	private ViewPager guidePager;
	private TextView pageIndicator;
	private UserPrefs prefs;
	private String[] pageLabels;
	int splashDuration = 3000;
	/**
	 * Starts at -1 and is replaced by the stored count in onCreate; 0 means the guide has never
	 * been shown.
	 */
	private int launchCount = -1;
	private int[] guideImages = { R.drawable.ad1, R.drawable.ad2,
			R.drawable.ad3, R.drawable.ad4, R.drawable.ad5 };

	private void showGuidePages() {
		guidePager.setVisibility(View.VISIBLE);
		pageIndicator.setVisibility(View.GONE);
		splashImage.setVisibility(View.GONE);
		List<ImageView> list = new ArrayList<ImageView>();
		pageLabels = new String[guideImages.length];
		for (int i = 0; i < guideImages.length; i++) {
			ImageView imageView = new ImageView(this);
			imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
			imageView.setImageResource(guideImages[i]);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			// Only the last page, the fifth of the current five images, gets a click listener, so
			// the guide is left from there.
			if (i == guideImages.length - 1) {
				imageView.setOnClickListener(new WelcomeLoginClickListener(
						this));
			}
			// Labels count from one against the total: page index 2 of five reads 3/5.
			pageLabels[i] = String.valueOf(i + 1) + "/" + guideImages.length;
			list.add(imageView);
		}
		AdvAdapter adapter = new AdvAdapter(this, list);
		guidePager.setAdapter(adapter);
		guidePager.addOnPageChangeListener(this);
	}

	final void downloadAdImage(String imageUrl) {
		DownloadManager.getInstance().download(imageUrl,
				FileUtils.getRootDir() + "/welcome",
				new AdImageCacheCallback(this, imageUrl));
	}

	private void showCachedAd() {
		guidePager.setVisibility(View.GONE);
		pageIndicator.setVisibility(View.GONE);
		splashImage.setVisibility(View.VISIBLE);
		try {
			// listFiles returns null when the folder does not exist, and the resulting exception
			// is caught, so the splash image stays empty. With several files, whichever one
			// listFiles returns first is shown.
			File[] contents = new File(com.jalvotia.util.FileUtils.getRootDir() + "/welcome")
					.listFiles();
			if (contents.length > 0) {
				cachedAdFile = contents[0];
				Bitmap adImage = BitmapFactory.decodeFile(cachedAdFile.getAbsolutePath());
				splashImage.setImageBitmap(adImage);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void requestAdList() {
		Map<String, String> requestData = new HashMap<String, String>();
		requestData.put("acttype", "getadlist");
		requestData.put("type", "2");
		ApiClient.request(requestData, new WelcomeAdResponseHandler(
				this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		splashImage = (ImageView) findViewById(R.id.splashImage);
		pageIndicator = (TextView) findViewById(R.id.pageIndicator);
		guidePager = (ViewPager) findViewById(R.id.guidePager);
		prefs = new UserPrefs(this);
		launchCount = prefs.getUseCount();
		if (launchCount == 0) {
			showGuidePages();
		} else {
			showCachedAd();
		}
		// The advert list is requested on every launch, whether the guide or the advert is shown.
		requestAdList();
	}

	public void onPageScrollStateChanged(int position) {
	}

	public void onPageScrolled(int position, float positionOffset,
			int positionOffetPixel) {
	}

	public void onPageSelected(int position) {
		// pageLabels is filled in showGuidePages, the only place this listener is registered, so
		// it is set before any page is selected.
		pageIndicator.setText(pageLabels[position]);
	}

	protected void onStart() {
		super.onStart();
		// Both branches add one, so the first launch saves 1 and the next start takes the advert
		// path. onStart runs on every return to this screen and adds one each time; delayHandler
		// is created before the thread starts.
		if (launchCount > 0) {
			++launchCount;
			delayHandler = new WelcomeHandler(this);
			new Thread(new WelcomeLoadTask(this)).start();
		} else {
			++launchCount;
		}
		prefs.setUseCount(launchCount);
	}
}
