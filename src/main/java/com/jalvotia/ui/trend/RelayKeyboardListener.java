/*
 * Tracks on each layout pass whether the soft keyboard is up on the relay screen, and stores the
 * result in keyboardShown.
 */
package com.jalvotia.ui.trend;

import android.view.ViewTreeObserver;

import com.jalvotia.util.DialogUtil;

class RelayKeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final TrendRelayActivity activity;

    RelayKeyboardListener(TrendRelayActivity activity) {
        this.activity = activity;
    }

    public void onGlobalLayout() {
        // 获取屏幕的高度
        int screenHeight = DialogUtil.getScreenSize(activity.mActivity.getWindowManager()).y ;

        // The keyboard counts as shown when the emoji container's bottom is more than 200 from the
        // screen height. For example, a bottom of 1100 on a height of 1920 gives 820, so shown is
        // true.
        if (Math.abs(activity.expressionContainer.getBottom() - screenHeight) > 200) {
            activity.keyboardShown = true;
        } else {
            activity.keyboardShown = false;
        }

    }
}
