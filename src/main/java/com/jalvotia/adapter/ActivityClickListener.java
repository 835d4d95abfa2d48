/*
 * Opens the activity detail screen for the row at a fixed list position, passing that row's id
 * under the "activityId" extra.
 */
package com.jalvotia.adapter;

import android.content.Intent;
import android.view.View;

import com.jalvotia.ui.discover.ActivityDetailActivityPs;

class ActivityClickListener implements View.OnClickListener {

    final ActivityListAdapter adapter;
    final int position;

    ActivityClickListener(ActivityListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, ActivityDetailActivityPs.class);
        // The item is looked up at click time, so the id comes from whatever entry holds this
        // index when the row is tapped.
        intent.putExtra("activityId", adapter.activities.get(position).getId());
        // NEW_TASK lets the start succeed even when the adapter's context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);
    }
}
