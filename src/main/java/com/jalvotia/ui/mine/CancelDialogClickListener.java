/*
 * Cancels the AlertDialog passed in when the view this listener is attached to is clicked.
 */
package com.jalvotia.ui.mine;

import android.app.AlertDialog;
import android.view.View;

class CancelDialogClickListener implements View.OnClickListener {

	final CompanyReceivedTaskActivity activity;
	final AlertDialog dialog;
	
	CancelDialogClickListener(CompanyReceivedTaskActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// cancel() also fires the dialog's cancel listener, if one is set, before dismissing it.
		dialog.cancel();
	}

}
