/*
 * When the start date dialog closes, copies activity.label into startTimeView. If
 * ScheduleDateSetListener has not written a new label first, the previous label is shown.
 */
package com.jalvotia.ui.mine;

import android.content.DialogInterface;

class ScheduleDateDismissListener implements DialogInterface.OnDismissListener {
	
	final CreateScheduleActivity activity;
	
	ScheduleDateDismissListener(CreateScheduleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		activity.startTimeView.setText(activity.label);
	}

}
