/*
 * Guards the publish button of ReleaseTrendActivity. Text that is empty after trimming shows a
 * toast and stops, so submitTrend runs only with non-blank content.
 */
package com.jalvotia.ui.trend;

import android.text.TextUtils;

import com.jalvotia.custom.ActionBarView.onRightImageButtonClickListener;

class ReleaseTrendClickListener implements onRightImageButtonClickListener {
    final ReleaseTrendActivity activity;
    ReleaseTrendClickListener(ReleaseTrendActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick() {
        if (TextUtils.isEmpty(activity.contentEditText.getText().toString().trim())) {
            activity.showToast("输入的内容不能为空!");
            return;
        }
        activity.submitTrend();
    }
}
