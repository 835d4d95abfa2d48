/*
 * Formats a picked date as year.MM.dd into activity.label without updating any view; the start and
 * end dismiss listeners copy label into their views.
 */
package com.jalvotia.ui.mine;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class ScheduleDateSetListener implements DatePickerDialog.OnDateSetListener {

	final CreateScheduleActivity activity;
	
	ScheduleDateSetListener(CreateScheduleActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		StringBuffer sb = new StringBuffer();
		sb.append(year).append(".");
		// DatePicker months start at 0
		if (monthOfYear < 9) {
			sb.append(0);
		}
		sb.append(monthOfYear + 1).append(".");
		if (dayOfMonth < 10) {
			sb.append(0);
		}
		sb.append(dayOfMonth);
		activity.label = sb.toString();
	}

}
