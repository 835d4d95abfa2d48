/*
 * When businessPicker is dismissed, puts the chosen item's name in epostText and its id in
 * enterpriseJobId on CompanyRegisterActivity.
 */
package com.jalvotia.ui.user;

import com.jalvotia.model.Choose;
import com.jalvotia.widget.IndustryPicker;

class EpostIndustryListener implements IndustryPicker.OnDismissListener {
    final IndustrySearchResponseHandler owner;

    EpostIndustryListener(IndustrySearchResponseHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(Choose item) {
        owner.activity.epostText.setText(item.getName());
        owner.activity.enterpriseJobId = item.getId();
    }
}
