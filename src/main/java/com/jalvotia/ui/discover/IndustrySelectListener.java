/*
 * When the industry picker closes with a choice, shows the choice's name in industryLabel and
 * stores its id in industryId. It then calls onRefresh.
 */
package com.jalvotia.ui.discover;

import com.jalvotia.model.Choose;
import com.jalvotia.widget.IndustryPicker;

class IndustrySelectListener implements IndustryPicker.OnDismissListener {
	final IndustryListResponseHandler owner;

	IndustrySelectListener(IndustryListResponseHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onDismiss(Choose chooseItem) {
		owner.activity.industryLabel.setText(chooseItem.getName());
		owner.activity.industryId = chooseItem.getId();
		owner.activity.onRefresh();
	}
}
