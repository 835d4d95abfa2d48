/*
 * When the position picker is dismissed, puts the chosen item's name in cpostText and its id in
 * commerceJobId on CompanyRegisterActivity.
 */
package com.jalvotia.ui.user;

import com.jalvotia.model.Choose;
import com.jalvotia.widget.IndustryPicker;

class CpostIndustryListener implements IndustryPicker.OnDismissListener {
    final IndustrySearchResponseHandler owner;

    CpostIndustryListener(IndustrySearchResponseHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(Choose item) {
        owner.activity.cpostText.setText(item.getName());
        owner.activity.commerceJobId = item.getId();
    }
}
