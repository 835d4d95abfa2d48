/*
 * When the end date dialog closes, copies the owner's scheduleText into the end date view,
 * whatever value that field holds at that moment.
 */
package com.jalvotia.ui.mine;

import android.content.DialogInterface;

class EndDateDismissListener implements DialogInterface.OnDismissListener {
    final ModifyScheduleActivity owner;

    EndDateDismissListener(ModifyScheduleActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        owner.endDateView.setText(owner.scheduleText);
    }
}
