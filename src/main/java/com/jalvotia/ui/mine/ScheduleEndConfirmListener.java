/*
 * Shows the value confirmed in the end-time picker in the activity's endTimeView, mirroring the
 * start-time listener.
 */
package com.jalvotia.ui.mine;

import com.jalvotia.widget.ExtendPicker.OnConfirmListener;

class ScheduleEndConfirmListener implements OnConfirmListener {
	
	final CreateScheduleActivity activity;
	
	ScheduleEndConfirmListener(CreateScheduleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm(String value) {
		activity.endTimeView.setText(value);
	}

}
