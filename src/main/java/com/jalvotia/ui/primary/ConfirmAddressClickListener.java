/*
 * Confirm handler for the address picker: joins selectedProvince and selectedCity with one space
 * into addressText, then dismisses pickerDialog.
 */
package com.jalvotia.ui.primary;

import android.view.View;

/**
 * 完成
 *
 */
class ConfirmAddressClickListener implements View.OnClickListener {
    final PickAddressActivity activity;

    ConfirmAddressClickListener(PickAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.addressText = activity.selectedProvince + " " + activity.selectedCity;
        activity.pickerDialog.dismiss();
    }
}
