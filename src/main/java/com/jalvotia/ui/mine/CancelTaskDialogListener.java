/*
 * On click, asks the fragment to show its cancel dialog and then dismisses the fragment's
 * morePopup.
 */
package com.jalvotia.ui.mine;

import android.view.View;

class CancelTaskDialogListener implements View.OnClickListener {
	
	final CompanyTaskPublishFragment fragment;
	
	CancelTaskDialogListener(CompanyTaskPublishFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.showCancelDialog();
		fragment.morePopup.dismiss();
	}

}
