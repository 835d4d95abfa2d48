/*
 * Each time its dialog closes, fills the native place field with the activity's currently selected
 * address, even if the selection did not change.
 */
package com.jalvotia.ui.mine;

import android.content.DialogInterface;

class DataEditPeriodDismissListener implements DialogInterface.OnDismissListener {

    final DataEditActivity activity;

   DataEditPeriodDismissListener(DataEditActivity activity){
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        activity.nativePlaceView.setText(activity.getSelectedAddress());
    }
}
