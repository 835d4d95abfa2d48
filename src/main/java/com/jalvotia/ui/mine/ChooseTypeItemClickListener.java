/*
 * Item click handler for the schedule type list. It returns the tapped entry to the caller as the
 * "type" extra and finishes the activity.
 */
package com.jalvotia.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

class ChooseTypeItemClickListener implements AdapterView.OnItemClickListener {
    final ScheduleTypeCallback owner;

    ChooseTypeItemClickListener(ScheduleTypeCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Intent intent = new Intent();
        // The position indexes activity.types, the same list the adapter displays. The cast
        // selects the Parcelable overload of putExtra and throws if the element is not Parcelable.
        intent.putExtra("type", (Parcelable) owner.activity.types.get(position));
        owner.activity.setResult(Activity.RESULT_OK, intent);
        owner.activity.finish();
    }
}
