/*
 * Pull-to-refresh and load-more handler for the TreasureActivity list that loadFinanceList loads
 * with argument 1.
 */
package com.jalvotia.ui.mine;

import android.widget.Toast;

import me.maxwin.view.XListView.IXListViewListener;

class TreasureTabListListener implements IXListViewListener {
    final TreasureActivity activity;

    TreasureTabListListener(TreasureActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // Loading stops once billPage times pageSize reaches recordTotal. For example, page 2 with
        // page size 20 against a total of 35 gives 40 >= 35, so only the toast and finishLoading
        // run.
        if(activity.billPage * activity.pageSize >= activity.recordTotal) {
            Toast.makeText(activity.getApplicationContext(), "没有更多了！", Toast.LENGTH_SHORT).show();
            activity.finishLoading();
        }else {
            activity.loadFinanceList(1);
        }
    }

    @Override
    public void onRefresh() {
        // Refresh starts again from page 1 before reloading.
        activity.billPage = 1;
        activity.loadFinanceList(1);
    }

}
