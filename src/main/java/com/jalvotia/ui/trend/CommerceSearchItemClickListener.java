/*
 * Returns the tapped commerce choice to the calling screen. The adapter item at the clicked
 * position goes into the result intent under "commerce", the result is set to RESULT_OK, and the
 * search activity finishes.
 */
package com.jalvotia.ui.trend;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalvotia.model.Choose;

class CommerceSearchItemClickListener implements AdapterView.OnItemClickListener{
    final CommerceSearchActivity activity;
    CommerceSearchItemClickListener(CommerceSearchActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Choose item = (Choose) activity.adapter.getItem(position);
        Intent intent = new Intent();
        intent.putExtra("commerce",item);
        activity.setResult(Activity.RESULT_OK,intent);
        activity.finish();
    }
}
