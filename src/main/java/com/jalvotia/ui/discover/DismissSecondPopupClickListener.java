/*
 * Closes ActivityListActivity's sortPopup on a click while it is showing. It does for sortPopup
 * what DismissPopupClickListener does for cityPopup.
 */
package com.jalvotia.ui.discover;

import android.view.View;

class DismissSecondPopupClickListener implements View.OnClickListener {
	final ActivityListActivity activity;

	DismissSecondPopupClickListener(ActivityListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		if (activity.sortPopup.isShowing()) {
			activity.sortPopup.dismiss();
		}
	}
}
