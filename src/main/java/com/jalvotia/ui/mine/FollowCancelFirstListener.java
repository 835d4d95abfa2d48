/*
 * Routes a cancel request from the follow list to the owner's cancel dialog with list type 0.
 */
package com.jalvotia.ui.mine;

import com.jalvotia.adapter.AttentionCancelCallback;

class FollowCancelFirstListener implements AttentionCancelCallback {
    final MyAttentionActivity owner;

    FollowCancelFirstListener(MyAttentionActivity owner) {
        this.owner = owner;
    }

    @Override
    public void cancel(String id) {
        owner.showCancelDialog(id, 0);
    }
}
