/*
 * Scroll listener for YiduFragment's list. Both callbacks have empty bodies, so attaching it has
 * no effect on scrolling.
 */
package com.jalvotia.ui.trend;

import android.widget.AbsListView;

class YiduScrollListener implements AbsListView.OnScrollListener {
    final YiduFragment fragment;
    YiduScrollListener(YiduFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
