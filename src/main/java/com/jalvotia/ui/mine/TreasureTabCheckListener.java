/*
 * Switches TreasureActivity between its record and bill lists when a tab is checked, showing one
 * list and hiding the other, and starts a finance-list load for a tab only while that tab's
 * adapter is still null.
 */
package com.jalvotia.ui.mine;

import android.view.View;
import android.widget.RadioGroup;

import com.jalvotia.R;

class TreasureTabCheckListener implements RadioGroup.OnCheckedChangeListener {
    private final TreasureActivity activity;

    TreasureTabCheckListener(TreasureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio_record:
                activity.recordList.setVisibility(View.VISIBLE);
                // A null adapter means the tab has never been filled, so the first switch fetches
                // type 0; later switches reuse the loaded rows.
                if (activity.recordAdapter == null) {
                    activity.loadFinanceList(0);
                }
                activity.billList.setVisibility(View.GONE);
                break;
            case R.id.radio_bill:
                activity.recordList.setVisibility(View.GONE);
                activity.billList.setVisibility(View.VISIBLE);
                // Likewise the bill tab fetches type 1 only the first time, until billAdapter is
                // created.
                if (activity.billAdapter == null) {
                    activity.loadFinanceList(1);
                }
                break;
            // Unknown ids leave both lists' visibility unchanged.
            default:
                break;
        }
    }
}
