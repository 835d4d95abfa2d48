/*
 * On a province picker change, hands the newly selected index to the activity's updateCityPicker;
 * the old value is ignored.
 */
package com.jalvotia.ui.primary;

import android.widget.NumberPicker;

class ProvinceValueChangeListener implements NumberPicker.OnValueChangeListener {
    final PickAddressActivity activity;

    ProvinceValueChangeListener(PickAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
        this.activity.updateCityPicker(newValue);
    }
}
