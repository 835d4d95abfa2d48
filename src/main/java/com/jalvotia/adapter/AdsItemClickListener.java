/*
 * Opens the ad detail screen when a row of AdsListAdapter is tapped, passing the id of the ad at
 * the captured position as the "adsId" extra.
 */
package com.jalvotia.adapter;

import android.content.Intent;
import android.view.View;

import com.jalvotia.ui.discover.AdsDetailActivity;

class AdsItemClickListener implements View.OnClickListener {

    final AdsListAdapter adapter;
    final View view;
    final int position;

    AdsItemClickListener(AdsListAdapter adapter, View view, int position) {
        this.adapter = adapter;
        this.view = view;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Only reacts to the row view it was built for, so a click on any other view is ignored.
        if (v == view) {
            Intent it = new Intent(adapter.context, AdsDetailActivity.class);
            it.putExtra("adsId", adapter.adsList.get(position).getId());
            // The new-task flag lets startActivity work when the adapter's context is not an
            // Activity.
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.context.startActivity(it);
        }
    }
}
