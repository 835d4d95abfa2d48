/*
 * When the industry picker on the create-task screen closes, shows the chosen industry's name in
 * industryNameView and keeps its id in industryId.
 */
package com.jalvotia.ui.mine;

import com.jalvotia.model.Choose;
import com.jalvotia.widget.IndustryPicker.OnDismissListener;

class TaskIndustryDismissListener implements OnDismissListener {
	
	final CreateTaskActivity activity;
	
	TaskIndustryDismissListener(CreateTaskActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(Choose industry) {
		activity.industryNameView.setText(industry.getName());
		activity.industryId = industry.getId();
	}

}
