/*
 * Closes ActivityListActivity's cityPopup on a click, but only while it is showing. The clicked
 * view itself is ignored.
 */
package com.jalvotia.ui.discover;

import android.view.View;

class DismissPopupClickListener implements View.OnClickListener {
	final ActivityListActivity activity;

	DismissPopupClickListener(ActivityListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.cityPopup.isShowing()) {
			activity.cityPopup.dismiss();
		}
	}
}
