/*
 * Switches the detail screen between its share and comment lists. It shows loading, sets listType,
 * resets page to 1 and requests the chosen list.
 */
package com.jalvotia.ui.trend;

import android.view.View;
import android.widget.RadioGroup;

import com.jalvotia.R;
import com.jalvotia.util.DialogUtil;

class TabCheckListener implements RadioGroup.OnCheckedChangeListener {
    final TrendDetailActivity activity;
    TabCheckListener(TrendDetailActivity activity) {
        this.activity = activity;
    }
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId == R.id.radio_share_list) {
                DialogUtil.showLoading(activity.mActivity, null);
                // listType "0" is what the share callbacks check before reloading the share list.
                activity.listType = "0";
                activity.page = 1;
                // Only the share tab hides the input row; the comment tab leaves it as it was.
                activity.inputLayout.setVisibility(View.GONE);
                activity.requestShareList();
            } else if (checkedId == R.id.radio_comment_list) {
                DialogUtil.showLoading(activity.mActivity, null);
                // listType "1" makes comment post and delete replies reload this list.
                activity.listType = "1";
                activity.page = 1;
                activity.requestReviewList();
            }
        }
    }
