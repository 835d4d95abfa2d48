/*
 * On any city picker change, reads both pickers' current values, looks up the selected province
 * name's city array in cityMap, and stores the picked entry as selectedCity; oldVal and newVal are
 * ignored.
 */
package com.jalvotia.ui.primary;

import android.widget.NumberPicker;

class CityValueChangeListener implements NumberPicker.OnValueChangeListener {
    final PickAddressActivity activity;

    CityValueChangeListener(PickAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        activity.selectedCity = activity.cityMap.get(activity.provinceNames[this.activity.provincePicker.getValue()])[this.activity.cityPicker.getValue()];
    }
}
