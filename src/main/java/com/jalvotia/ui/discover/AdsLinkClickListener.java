/*
 * Handles a tap on the ad link using the AdsDetailModel captured at construction, so the model's
 * url is read at tap time.
 */
package com.jalvotia.ui.discover;

import android.content.Intent;
import android.view.View;

import com.jalvotia.model.AdsDetailModel;

/**
 * Opens the ad link in AdsWeb, passing the url and the ad title as extras.
 */
class AdsLinkClickListener implements View.OnClickListener {
	final AdsDetailActivity activity;
	final AdsDetailModel adsDetailModel;

	AdsLinkClickListener(AdsDetailActivity activity, AdsDetailModel adsDetailModel) {
		this.activity = activity;
		this.adsDetailModel = adsDetailModel;
	}

	@Override
	public void onClick(View v) {
		String url = adsDetailModel.getUrl();
		if (url.contains("http")) {
			String title = adsDetailModel.getTitle();
			Intent intent = new Intent(activity, AdsWeb.class);
			intent.putExtra("type", 3);
			intent.putExtra("url", url);
			intent.putExtra("title", title);
			activity.startActivity(intent);
		}

	}
}
