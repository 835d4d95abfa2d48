/*
 * Attached to the picker built over the "industrylist" entries. On dismiss it shows the chosen
 * name in the company's industry field and keeps its id as industryId.
 */
package com.jalvotia.ui.mine;

import com.jalvotia.model.Choose;
import com.jalvotia.widget.IndustryPicker;

class EditCompanyIndustryDismissListener implements IndustryPicker.OnDismissListener {

    final EditCompanyIndustryCallback callback;

    EditCompanyIndustryDismissListener(EditCompanyIndustryCallback callback){
        this.callback = callback;
    }

    @Override
    public void onDismiss(Choose selectedChoose) {
        callback.activity.industryView.setText(selectedChoose.getName());
        callback.activity.industryId = selectedChoose.getId();
    }
}
