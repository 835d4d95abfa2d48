/*
 * When the industry picker closes with an entry, shows that entry's name in the profile's industry
 * field and records its id as industryId on the activity.
 */
package com.jalvotia.ui.mine;

import com.jalvotia.model.Choose;
import com.jalvotia.widget.IndustryPicker;

class DataEditIndustryDismissListener implements IndustryPicker.OnDismissListener {

    final DataEditIndustryCallback callback;

    DataEditIndustryDismissListener(DataEditIndustryCallback callback){
        this.callback = callback;
    }

    @Override
    public void onDismiss(Choose choose) {
        callback.activity.industryView.setText(choose.getName());
        callback.activity.industryId = choose.getId();
    }
}
