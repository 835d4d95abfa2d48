/*
 * Writes the string confirmed in the end-time picker directly into the end date view.
 */
package com.jalvotia.ui.mine;

import com.jalvotia.widget.ExtendPicker.OnConfirmListener;

//结束时间确定
class EndDateConfirmListener implements OnConfirmListener {
    final ModifyScheduleActivity owner;

    EndDateConfirmListener(ModifyScheduleActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm(String str) {
        owner.endDateView.setText(str);
    }
}
