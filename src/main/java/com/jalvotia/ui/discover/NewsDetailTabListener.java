/*
 * Switches the news detail list between shares (share_tab, listType "0") and reviews (review_tab,
 * listType "1"). Either change shows the loading dialog and resets page to 1 before calling the
 * matching load method, so paging starts again from the first page. Other ids are ignored.
 */
package com.jalvotia.ui.discover;

import android.widget.RadioGroup;

import com.jalvotia.R;
import com.jalvotia.util.DialogUtil;

class NewsDetailTabListener implements RadioGroup.OnCheckedChangeListener {
    final NewsDetailActivity activity;

    NewsDetailTabListener(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.share_tab) {
            DialogUtil.showLoading(this.activity.mActivity, null);
            this.activity.listType = "0";
            this.activity.page = 1;
            this.activity.loadShareList();
        } else if (checkedId == R.id.review_tab) {
            DialogUtil.showLoading(this.activity.mActivity, null);
            this.activity.listType = "1";
            this.activity.page = 1;
            this.activity.loadReviewList();
        }

    }
}
