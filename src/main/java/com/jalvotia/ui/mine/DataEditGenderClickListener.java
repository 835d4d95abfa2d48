package com.jalvotia.ui.mine;

import android.content.DialogInterface;

/**
 * Stores the index of the tapped gender option as the activity's sex value and labels the field:
 * index 0 shows male and any other index shows female.
 */
class DataEditGenderClickListener implements DialogInterface.OnClickListener {

    final DataEditActivity activity;

    DataEditGenderClickListener(DataEditActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.sex = which;
        activity.sexView.setText(activity.sex == 0 ? "男" : "女");
    }
}
