/*
 * Applies the item chosen in the first-level industry picker to the editing screen: its name goes
 * to the company post view and its id to epostId.
 */
package com.jalvotia.ui.mine;

import com.jalvotia.model.Choose;
import com.jalvotia.widget.IndustryPicker.OnDismissListener;

//一级菜单选择的回调
class FirstIndustryDismissListener implements OnDismissListener {
    final EditCompanyIndustryCallback owner;

    FirstIndustryDismissListener(EditCompanyIndustryCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(Choose choose) {
        owner.activity.companyPostView.setText(choose.getName());
        owner.activity.epostId = choose.getId();
    }
}
