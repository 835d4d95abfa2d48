/*
 * Opens the data analysis screen from the adapter's activity for one contact, passing that
 * contact's id as "otherid".
 */
package com.jalvotia.adapter;

import android.content.Intent;
import android.view.View;

import com.jalvotia.model.AtContactModel;
import com.jalvotia.ui.mine.DataAnalyzeActivity;

class ContactAnalyzeClickListener implements View.OnClickListener {

    final AtContactAdapter adapter;
    /**
     * Captured at construction, so a tap always uses this contact, whatever row position it now
     * has.
     */
    final AtContactModel model;

    ContactAnalyzeClickListener(AtContactAdapter adapter, AtContactModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, DataAnalyzeActivity.class);
        intent.putExtra("otherid", model.getId());
        adapter.activity.startActivity(intent);
    }
}
