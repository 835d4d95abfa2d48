/*
 * Routes a cancel request from the second list to the owner's cancel dialog with list type 1, the
 * value the fans reload uses.
 */
package com.jalvotia.ui.mine;

import com.jalvotia.adapter.CancelListener;

//二级关注回调
class FollowCancelSecondListener implements CancelListener {
    final MyAttentionActivity owner;

    FollowCancelSecondListener(MyAttentionActivity owner) {
        this.owner = owner;
    }

    @Override
    public void cancel(String id) {
        owner.showCancelDialog(id, 1);
    }
}
