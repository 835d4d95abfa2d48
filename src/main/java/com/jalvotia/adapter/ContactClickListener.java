/*
 * Opens DetailActivity for a contact when its row is clicked, passing the contact model's id as
 * "userid". The adapter's Activity is used both to build the intent and to start it.
 */
package com.jalvotia.adapter;

import android.content.Intent;
import android.view.View;

import com.jalvotia.model.AtContactModel;
import com.jalvotia.ui.trend.DetailActivity;

class ContactClickListener implements View.OnClickListener {

    final AtContactAdapter2 adapter;
    final AtContactModel model;

    ContactClickListener(AtContactAdapter2 adapter, AtContactModel atcontactmodel) {
        this.adapter = adapter;
        model = atcontactmodel;
    }

    @Override
    public void onClick(View v) {
        Intent it = new Intent(adapter.activity, DetailActivity.class);
        it.putExtra("userid", model.getId());
        adapter.activity.startActivity(it);
    }
}
