/*
 * Formats the date picked in the task form as year.MM.dd, stores it in the activity's unusedText
 * and shows it in dateView.
 */
package com.jalvotia.ui.mine;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class CreateTaskDateSetListener implements DatePickerDialog.OnDateSetListener {

	final CreateTaskActivity activity;
	
	CreateTaskDateSetListener(CreateTaskActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		StringBuilder sb = new StringBuilder();
		// DatePicker months start at 0
		int month = monthOfYear + 1;
		sb.append(year).append(".");
		// Month and day below 10 get a leading zero, so monthOfYear 2 and day 5 end the text as
		// ".03.05".
		if (month < 10) {
			sb.append(0);
		}
		sb.append(month).append(".");
		if (dayOfMonth < 10) {
			sb.append(0);
		}
		sb.append(dayOfMonth);
		activity.unusedText = sb.toString();
		activity.dateView.setText(activity.unusedText);
	}

}
