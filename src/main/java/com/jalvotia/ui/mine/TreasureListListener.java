/*
 * Pull-to-refresh and load-more handler for the TreasureActivity list that loadFinanceList loads
 * with argument 0.
 */
package com.jalvotia.ui.mine;

import android.widget.Toast;

import me.maxwin.view.XListView.IXListViewListener;

class TreasureListListener implements IXListViewListener {
    final TreasureActivity activity;

    TreasureListListener(TreasureActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // Loading stops once recordPage times pageSize reaches billTotal. For example, page 3 with
        // page size 10 against a total of 30 gives 30 >= 30, so only the toast and finishLoading
        // run.
        if(activity.recordPage * activity.pageSize >= activity.billTotal) {
            Toast.makeText(activity.getApplicationContext(), "没有更多了！", Toast.LENGTH_SHORT).show();
            activity.finishLoading();
        }else {
            activity.loadFinanceList(0);
        }
    }

    @Override
    public void onRefresh() {
        // Refresh starts again from page 1 before reloading.
        activity.recordPage = 1;
        activity.loadFinanceList(0);
    }

}
