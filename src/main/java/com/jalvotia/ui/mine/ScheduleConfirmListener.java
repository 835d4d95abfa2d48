/*
 * Shows the value confirmed in the start-time picker in the activity's startTimeView.
 */
package com.jalvotia.ui.mine;

import com.jalvotia.widget.ExtendPicker.OnConfirmListener;

class ScheduleConfirmListener implements OnConfirmListener {

	final CreateScheduleActivity activity;
	
	ScheduleConfirmListener(CreateScheduleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm(String value) {
		activity.startTimeView.setText(value);
	}

}
