/*
 * Click handler that closes the activity list's category popup if it is showing. Clicks made while
 * it is hidden do nothing.
 */
package com.jalvotia.ui.discover;

import android.view.View;

class ActivityListPopDismissListener implements View.OnClickListener {
    final ActivityListActivity activity;

    ActivityListPopDismissListener(ActivityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.typePopup.isShowing()) {
            this.activity.typePopup.dismiss();
        }

    }
}
