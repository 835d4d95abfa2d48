/*
 * Confirm-dialog listener whose OK button calls fragment.extendTask(); its cancel button does
 * nothing.
 */
package com.jalvotia.ui.mine;

import com.jalvotia.util.ConfirmDialogListener;

class ExitConfirmListener implements ConfirmDialogListener {

	final CompanyTaskPublishFragment fragment;
	
	ExitConfirmListener(CompanyTaskPublishFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onOkClick() {
		fragment.extendTask();
	}

	@Override
	public void onCancelClick() {
	}

}
