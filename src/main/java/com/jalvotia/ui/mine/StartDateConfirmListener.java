/*
 * Writes the string confirmed in the start-time picker directly into the start date view.
 */
package com.jalvotia.ui.mine;

import com.jalvotia.widget.ExtendPicker.OnConfirmListener;

//开始时间确定
class StartDateConfirmListener implements OnConfirmListener {
    final ModifyScheduleActivity owner;

    StartDateConfirmListener(ModifyScheduleActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm(String str) {
        owner.startDateView.setText(str);
    }
}
