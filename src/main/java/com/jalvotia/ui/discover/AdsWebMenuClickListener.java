/*
 * Pops up AdsWeb's share window when the action bar's right image button is tapped. Nothing
 * happens while the window is null.
 */
package com.jalvotia.ui.discover;

import com.jalvotia.custom.ActionBarView;

class AdsWebMenuClickListener implements ActionBarView.onRightImageButtonClickListener {
	final AdsWeb web;

	AdsWebMenuClickListener(AdsWeb web) {
		this.web = web;
	}

	@Override
	public void onClick() {
		if (web.shareWindow != null) {
			web.shareWindow.popup();
		}
	}
}
