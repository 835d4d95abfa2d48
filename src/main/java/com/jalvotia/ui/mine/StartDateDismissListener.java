/*
 * When the start date dialog closes, copies the owner's scheduleText into the start date view,
 * whatever value that field holds then.
 */
package com.jalvotia.ui.mine;

import android.content.DialogInterface;

class StartDateDismissListener implements DialogInterface.OnDismissListener {
    final ModifyScheduleActivity owner;

    StartDateDismissListener(ModifyScheduleActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        owner.startDateView.setText(owner.scheduleText);
    }
}
