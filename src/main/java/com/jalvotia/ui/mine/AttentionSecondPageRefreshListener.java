/*
 * Drives paging for the fans list (type 1), the same way as for the follow list. Load-more asks
 * for the current fansPage, and refresh resets fansPage to 1 before reloading.
 */
package com.jalvotia.ui.mine;

import me.maxwin.view.XListView.IXListViewListener;

class AttentionSecondPageRefreshListener implements IXListViewListener {
    final MyAttentionActivity owner;

    AttentionSecondPageRefreshListener(MyAttentionActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadMore() {
        owner.loadFollows(1, owner.fansPage);

    }

    @Override
    public void onRefresh() {
        owner.fansPage = 1;
        owner.loadFollows(1, owner.fansPage);
    }
}
