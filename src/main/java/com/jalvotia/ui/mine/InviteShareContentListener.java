/*
 * Supplies the invite share content by reading the activity's shareUrl through the handler at call
 * time, so it always returns the latest stored value.
 */
package com.jalvotia.ui.mine;

import android.util.Log;

import com.jalvotia.widget.InviteShareWindow;

class InviteShareContentListener implements InviteShareWindow.ShareListener {
    final InviteInfoResponseHandler owner;

    InviteShareContentListener(InviteInfoResponseHandler owner) {
        this.owner = owner;
    }

    @Override
    public String getSharedContent() {
        Log.i("invite_head", owner.owner.shareUrl);
        return owner.owner.shareUrl;
    }
}
