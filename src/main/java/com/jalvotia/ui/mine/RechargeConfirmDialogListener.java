/*
 * Confirm-dialog callback for recharging: OK submits the recharge through the fragment, while
 * cancel does nothing.
 */
package com.jalvotia.ui.mine;

import com.jalvotia.util.ConfirmDialogListener;

//充值确认对话框回调函数
class RechargeConfirmDialogListener implements ConfirmDialogListener {
    final RechargeFragment owner;

    RechargeConfirmDialogListener(RechargeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCancelClick() {
    }

    @Override
    public void onOkClick() {
        owner.submitRecharge();
    }
}
