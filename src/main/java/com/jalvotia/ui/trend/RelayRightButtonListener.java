/*
 * Sends the relay when the action bar's right button is tapped, but only if the input has text.
 */
package com.jalvotia.ui.trend;

import android.text.TextUtils;

import com.jalvotia.custom.ActionBarView.onRightImageButtonClickListener;

class RelayRightButtonListener implements onRightImageButtonClickListener {
    final TrendRelayActivity activity;

    RelayRightButtonListener(TrendRelayActivity activity) {
        this.activity = activity;
    }

    public void onClick() {
        // trim makes input of only spaces count as empty, so a toast is shown and nothing is sent.
        if (TextUtils.isEmpty(activity.contentInput.getText().toString().trim())) {
            activity.showToast("输入的内容不能为空!");

        } else {
            activity.submitRelay();
        }

    }
}
