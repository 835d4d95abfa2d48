/*
 * Dialog button listener that does nothing. The AlertDialog's own button handling dismisses the
 * dialog.
 */
package com.jalvotia.ui.mine;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {

	final CompanyTaskPublishFragment fragment;
	
	NoOpDialogListener(CompanyTaskPublishFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

}
