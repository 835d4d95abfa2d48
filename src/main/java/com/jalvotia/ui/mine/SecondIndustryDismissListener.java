/*
 * Applies the item chosen in the second-level industry picker: its name goes to the commerce post
 * view and its id to cpostId.
 */
package com.jalvotia.ui.mine;

import com.jalvotia.model.Choose;
import com.jalvotia.widget.IndustryPicker.OnDismissListener;

//二级菜单选择的回调
class SecondIndustryDismissListener implements OnDismissListener {
    final EditCompanyIndustryCallback owner;

    SecondIndustryDismissListener(EditCompanyIndustryCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(Choose choose) {
        owner.activity.commercePostView.setText(choose.getName());
        owner.activity.cpostId = choose.getId();
    }
}
