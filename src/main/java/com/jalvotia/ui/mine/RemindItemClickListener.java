/*
 * Returns the chosen reminder to the caller. It marks the tapped row as selected in the activity's
 * adapter, puts the item at that position of the given list into the result Intent under "remind",
 * and finishes with RESULT_OK.
 */
package com.jalvotia.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class RemindItemClickListener implements AdapterView.OnItemClickListener {

    final RemindActivity activity;

    final List items;

    RemindItemClickListener(RemindActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> adpaterView, View v, int position, long id) {
        activity.adapter.setSelectedPosition(position);
        Intent intent = new Intent();
        // Each item must implement Parcelable, or this cast throws.
        intent.putExtra("remind", (Parcelable)items.get(position));
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

}
