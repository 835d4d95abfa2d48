/*
 * Opens the member activity screen when a row of the data analysis list is tapped. The row
 * position goes in the "type" extra, and the viewed user's id goes in "otherid" only when one is
 * set.
 */
package com.jalvotia.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class DataAnalyzeItemClickListener implements AdapterView.OnItemClickListener {

    final DataAnalyzeActivity activity;

    DataAnalyzeItemClickListener(DataAnalyzeActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent(activity, MemberActiveActivity.class);
        if (activity.otherId != null) {
            intent.putExtra("otherid", activity.otherId);
        }
        intent.putExtra("type", i);
        activity.startActivity(intent);
    }
}
