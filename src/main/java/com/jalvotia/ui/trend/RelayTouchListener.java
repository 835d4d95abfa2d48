/*
 * Hides the keyboard on a touch down in the relay screen while it is judged hidden, without
 * consuming the touch.
 */
package com.jalvotia.ui.trend;

import android.view.MotionEvent;
import android.view.View;

import com.jalvotia.util.DialogUtil;

class RelayTouchListener implements View.OnTouchListener {
    final TrendRelayActivity activity;

    RelayTouchListener(TrendRelayActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View v, MotionEvent event) {
        // Only a down press with keyboardShown false hides the keyboard. The flag is then set
        // true, so later presses skip this until the layout listener clears it.
        if (event.getAction() == MotionEvent.ACTION_DOWN && !activity.keyboardShown) {
            DialogUtil.hideKeyboard(activity.mActivity);
            activity.keyboardShown = true;
        }
        // Returning false lets the view go on handling the touch.
        return false;
    }
}
