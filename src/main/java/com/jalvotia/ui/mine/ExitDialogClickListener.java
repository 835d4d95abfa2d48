/*
 * On click, calls fragment.extendTask() and then dismisses the fragment's morePopup.
 */
package com.jalvotia.ui.mine;

import android.view.View;

class ExitDialogClickListener implements View.OnClickListener {

	final CompanyTaskPublishFragment fragment;
	
	ExitDialogClickListener(CompanyTaskPublishFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.extendTask();
		fragment.morePopup.dismiss();
	}

}
