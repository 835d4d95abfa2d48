/*
 * Switches the activity detail screen between its share and review lists. Each tab change shows
 * the loading dialog and sets listType: "0" for shares, "1" for reviews. It also resets page to 1
 * before calling the matching load method, so the new list starts from its first page.
 */
package com.jalvotia.ui.discover;

import android.widget.RadioGroup;

import com.jalvotia.R;
import com.jalvotia.util.DialogUtil;

class ActivityDetailTabListener implements RadioGroup.OnCheckedChangeListener {
    final ActivityDetailActivity activity;

    ActivityDetailTabListener(ActivityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch(checkedId) {
            case R.id.btn_share:
                DialogUtil.showLoading(this.activity.mActivity, null);
                this.activity.listType = "0";
                this.activity.page = 1;
                this.activity.loadShares();
                break;
            case R.id.btn_view:
                DialogUtil.showLoading(this.activity.mActivity, null);
                this.activity.listType = "1";
                this.activity.page = 1;
                // No break is needed here, because this is the last case. Any other checked id
                // does nothing.
                this.activity.loadReviews();
        }

    }
}
