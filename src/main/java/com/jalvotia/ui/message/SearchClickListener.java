package com.jalvotia.ui.message;

import android.app.Activity;
import android.view.View;

import com.jalvotia.util.DialogUtil;

class SearchClickListener implements View.OnClickListener {
    final RecommendedGroupActivity activity;

    SearchClickListener(RecommendedGroupActivity recommendedGroupActivity) {
        activity = recommendedGroupActivity;
    }

    @Override
    public void onClick(View view) {
        // Clearing first means search always runs with "" from page 1, which resets the result
        // list to the unfiltered query.
        activity.searchEdit.getText().clear();
        activity.searchKey = activity.searchEdit.getText().toString().trim();
        activity.onRefresh();
        DialogUtil.hideSoftInput((Activity) activity.mActivity);
    }
}
