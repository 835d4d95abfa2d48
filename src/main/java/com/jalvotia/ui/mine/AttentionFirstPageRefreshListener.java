/*
 * Drives paging for the follow list (type 0). Load-more requests the current followPage, while
 * refresh first resets followPage to 1 so the reload starts at the first page.
 */
package com.jalvotia.ui.mine;

import me.maxwin.view.XListView.IXListViewListener;

//我关注的第一页刷新
class AttentionFirstPageRefreshListener implements IXListViewListener {
    final MyAttentionActivity owner;

    AttentionFirstPageRefreshListener(MyAttentionActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadMore() {
        owner.loadFollows(0, owner.followPage);

    }

    @Override
    public void onRefresh() {
        owner.followPage = 1;
        owner.loadFollows(0, owner.followPage);
    }
}
