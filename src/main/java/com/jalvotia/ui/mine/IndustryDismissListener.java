/*
 * When the industry picker closes with a choice, this writes the chosen name into industryView and
 * the chosen id into industryId. It reaches the activity through the IndustrySearchCallback that
 * created it.
 */
package com.jalvotia.ui.mine;

import com.jalvotia.model.Choose;
import com.jalvotia.widget.IndustryPicker.OnDismissListener;

class IndustryDismissListener implements OnDismissListener {
	
	final IndustrySearchCallback callback;
	
	IndustryDismissListener(IndustrySearchCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onDismiss(Choose choose) {
		callback.activity.industryView.setText(choose.getName());
		callback.activity.industryId = choose.getId();
	}

}
