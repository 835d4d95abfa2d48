/*
 * On any dismissal of its dialog, copies the activity's selected address into nativePlaceText, so
 * the field shows whatever was selected when the dialog closed.
 */
package com.jalvotia.ui.user;

import android.content.DialogInterface;

class CompanyDismissListener implements DialogInterface.OnDismissListener {
    final CompanyRegisterActivity activity;

    CompanyDismissListener(CompanyRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.nativePlaceText.setText(activity.getSelectedAddress());
    }
}
