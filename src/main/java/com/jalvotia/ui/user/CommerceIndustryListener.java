/*
 * When the industry picker is dismissed with an item, shows that item's name in industryText and
 * stores its id as industryId on CompanyRegisterActivity.
 */
package com.jalvotia.ui.user;

import com.jalvotia.model.Choose;
import com.jalvotia.widget.IndustryPicker;

class CommerceIndustryListener implements IndustryPicker.OnDismissListener {
    final IndustrySearchResponseHandler owner;

    CommerceIndustryListener(IndustrySearchResponseHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(Choose item) {
        owner.activity.industryText.setText(item.getName());
        owner.activity.industryId = item.getId();
    }
}
