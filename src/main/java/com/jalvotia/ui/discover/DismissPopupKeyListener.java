/*
 * Closes cityPopup on any key event while it is showing, and returns true to consume that event.
 * When the popup is hidden it returns false, so the key passes on.
 */
package com.jalvotia.ui.discover;

import android.view.KeyEvent;
import android.view.View;

class DismissPopupKeyListener implements View.OnKeyListener {
	final ActivityListActivity activity;

	DismissPopupKeyListener(ActivityListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (activity.cityPopup.isShowing()) {
			activity.cityPopup.dismiss();
			return true;
		}
		return false;
	}
}
