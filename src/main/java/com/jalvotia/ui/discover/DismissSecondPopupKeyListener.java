/*
 * Closes sortPopup on any key event while it is showing, and consumes the event by returning true.
 * When the popup is hidden it returns false, so normal key handling continues.
 */
package com.jalvotia.ui.discover;

import android.view.KeyEvent;
import android.view.View;

class DismissSecondPopupKeyListener implements View.OnKeyListener {
	final ActivityListActivity activity;

	DismissSecondPopupKeyListener(ActivityListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (activity.sortPopup.isShowing()) {
			activity.sortPopup.dismiss();
			return true;
		}
		return false;
	}
}
