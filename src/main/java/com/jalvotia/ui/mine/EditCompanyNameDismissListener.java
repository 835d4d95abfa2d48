package com.jalvotia.ui.mine;

import android.content.DialogInterface;

class EditCompanyNameDismissListener implements DialogInterface.OnDismissListener {

    final EditCompanyActivity activity;

    EditCompanyNameDismissListener(EditCompanyActivity activity){
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Runs on every dismiss, so the view shows the picked address even when nothing was changed.
        activity.nativePlaceView.setText(activity.addressText);
    }
}
