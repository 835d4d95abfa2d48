/*
 * Copies a check box's new state into one AtContactModel's selected flag, which
 * getSelectedContacts reads. It then tells the adapter to redraw, so the list shows the current
 * selection.
 */
package com.jalvotia.adapter;

import android.widget.CompoundButton;

import com.jalvotia.model.AtContactModel;

class ContactCheckListener implements CompoundButton.OnCheckedChangeListener {

    final AtContactAdapter2 adapter;
    final AtContactModel model;

    ContactCheckListener(AtContactAdapter2 adapter, AtContactModel atcontactmodel) {
        this.adapter = adapter;
        model = atcontactmodel;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        model.setSelected(isChecked);
        adapter.notifyDataSetChanged();
    }
}
