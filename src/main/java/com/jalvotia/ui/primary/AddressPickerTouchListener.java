/*
 * Hides the keyboard through the given PickAddressActivity on each touch and returns false, so the
 * event is not consumed and the view's own handling goes on.
 */
package com.jalvotia.ui.primary;

import android.view.MotionEvent;
import android.view.View;

class AddressPickerTouchListener implements View.OnTouchListener {
    final PickAddressActivity activity;

    AddressPickerTouchListener(PickAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.hideKeyboard();
        return false;
    }
}
