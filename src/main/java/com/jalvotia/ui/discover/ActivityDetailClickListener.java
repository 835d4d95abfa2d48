package com.jalvotia.ui.discover;

import android.view.View;

class ActivityDetailClickListener implements View.OnClickListener {
	final ActivityDetailActivity activity;

	ActivityDetailClickListener(ActivityDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Every tap loads the next page, and the clicked view is ignored.
		activity.loadMore();
	}
}
