/*
 * Reacts to a spinner selection in SelectCompanyActivity by reading the chosen Choose from the
 * adapter and loading the companies for its id.
 */
package com.jalvotia.ui.mine;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.jalvotia.model.Choose;

class ChooseSpinnerListener implements AdapterView.OnItemSelectedListener {
    private final SelectCompanyActivity activity;
    private final ArrayAdapter adapter;

    ChooseSpinnerListener(SelectCompanyActivity activity, ArrayAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Every adapter item must be a Choose, or the cast throws; position indexes the same
        // adapter the spinner shows.
        Choose choose = (Choose) adapter.getItem(position);
        String choiceId = choose.getId();
        activity.loadCompanies(choiceId);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) { }
}
