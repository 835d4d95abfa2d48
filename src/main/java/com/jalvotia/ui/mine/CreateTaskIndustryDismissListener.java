/*
 * Copies the entry picked in the task industry picker back into the activity, showing its name in
 * the industry label and keeping its id.
 */
package com.jalvotia.ui.mine;

import com.jalvotia.model.Choose;
import com.jalvotia.widget.IndustryPicker;

class CreateTaskIndustryDismissListener implements IndustryPicker.OnDismissListener {

    final CreateTaskIndustryCallback callback;

    CreateTaskIndustryDismissListener(CreateTaskIndustryCallback callback){
        this.callback = callback;
    }

    @Override
    public void onDismiss(Choose selectedChoose) {
        callback.activity.industryNameView.setText(selectedChoose.getName());
        callback.activity.industryId = selectedChoose.getId();
    }
}
