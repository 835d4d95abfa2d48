/*
 * When the post picker closes with an entry, shows that entry's name in the profile's post field
 * and stores its id as postId on the activity.
 */
package com.jalvotia.ui.mine;

import com.jalvotia.model.Choose;
import com.jalvotia.widget.IndustryPicker;

class DataEditPostDismissListener implements IndustryPicker.OnDismissListener {

    final DataEditIndustryCallback callback;

    DataEditPostDismissListener(DataEditIndustryCallback callback){
        this.callback = callback;
    }

    @Override
    public void onDismiss(Choose choose) {
        callback.activity.postView.setText(choose.getName());
        callback.activity.postId = choose.getId();
    }
}
