/*
 * Confirm-dialog listener whose OK button calls fragment.finishTask(). Its cancel button does
 * nothing, so the task is left unchanged.
 */
package com.jalvotia.ui.mine;

import com.jalvotia.util.ConfirmDialogListener;

class DeleteConfirmListener implements ConfirmDialogListener {

	final CompanyTaskPublishFragment fragment;
	
	DeleteConfirmListener(CompanyTaskPublishFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onOkClick() {
		fragment.finishTask();
	}

	@Override
	public void onCancelClick() {
	}

}
