/*
 * Opens the detail screen for the enrollment at a fixed list position, passing its user id as
 * "userid", with NEW_TASK so a non-Activity context can start it.
 */
package com.jalvotia.adapter;

import android.content.Intent;
import android.view.View;

import com.jalvotia.ui.trend.DetailActivity;

class EnrollItemClickListener implements View.OnClickListener {

    final EnrollListAdapter adapter;
    final int position;

    EnrollItemClickListener(EnrollListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, DetailActivity.class);
        // The entry is looked up when clicked, so it reflects the list's contents at that moment.
        intent.putExtra("userid", adapter.enrollList.get(position).getUserid());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);
    }
}
