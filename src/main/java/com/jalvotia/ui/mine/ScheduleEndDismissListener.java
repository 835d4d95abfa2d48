/*
 * When the end date dialog closes, copies activity.label into endTimeView. label is the shared
 * value that ScheduleDateSetListener wrote last.
 */
package com.jalvotia.ui.mine;

import android.content.DialogInterface;

class ScheduleEndDismissListener implements DialogInterface.OnDismissListener {
	
	final CreateScheduleActivity activity;
	
	ScheduleEndDismissListener(CreateScheduleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		activity.endTimeView.setText(activity.label);
	}

}
