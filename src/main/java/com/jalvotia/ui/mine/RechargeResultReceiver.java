/*
 * Receives the recharge outcome broadcast and hands its code extra to the fragment's result
 * dialog; a missing extra counts as 1.
 */
package com.jalvotia.ui.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RechargeResultReceiver extends BroadcastReceiver {

    // 充值后的返回提示
    final RechargeFragment owner;

    RechargeResultReceiver(RechargeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int resultCode = intent.getIntExtra("code", 1);
        owner.showResultDialog(resultCode);
    }
}
