/*
 * Starts AdsDetailActivity from the fragment for a tapped ad. The tag of the view stored at
 * construction, not the clicked one, is sent as the "adsId" string extra.
 */
package com.jalvotia.ui.discover;

import android.content.Intent;
import android.view.View;

class AdsItemClickListener implements View.OnClickListener {
	final DiscoverFragment fragment;
	final View view;

	AdsItemClickListener(DiscoverFragment fragment, View view) {
		this.fragment = fragment;
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), AdsDetailActivity.class);
		intent.putExtra("adsId", view.getTag().toString());
		fragment.startActivity(intent);
	}
}
