/*
 * Dialog button listener that calls fragment.cancelTask() for whichever button it is attached to,
 * ignoring the which argument.
 */
package com.jalvotia.ui.mine;

import android.content.DialogInterface;

class PublishDialogClickListener implements DialogInterface.OnClickListener {

	final CompanyTaskPublishFragment fragment;
	
	PublishDialogClickListener(CompanyTaskPublishFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		fragment.cancelTask();
	}

}
