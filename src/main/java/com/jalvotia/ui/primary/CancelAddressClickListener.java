/*
 * Cancel handler for the address picker: shows a long toast saying the choice was abandoned and
 * dismisses pickerDialog, leaving addressText untouched.
 */
package com.jalvotia.ui.primary;

import android.view.View;
import android.widget.Toast;

/**
 * 取消
 *
 */
class CancelAddressClickListener implements View.OnClickListener {
    final PickAddressActivity activity;

    CancelAddressClickListener(PickAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        Toast.makeText(activity, "您放弃了选择！", Toast.LENGTH_LONG).show();
        activity.pickerDialog.dismiss();
    }
}
