/*
 * Keeps the recharge amount in step with the typed text, parsing each change into owner.amount and
 * showing it with two decimals.
 */
package com.jalvotia.ui.mine;

import android.text.Editable;
import android.text.TextWatcher;

class RechargeAmountWatcher implements TextWatcher {
    final RechargeFragment owner;

    RechargeAmountWatcher(RechargeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            if (!"".equals(s)) {
                // For example, text 12.5 parses to 12.5 and is shown as 12.50. Text that is not a
                // number throws; the exception is caught and logged, and amount keeps its previous
                // value.
                owner.amount = Float.parseFloat(s.toString());
                String temp = String.format("%.2f", owner.amount);
                owner.amountView.setText(temp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
