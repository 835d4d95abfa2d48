/*
 * On each finger-down, if keyboardVisible is false, this calls hideKeyboard and sets the flag to
 * true. Later touches then skip the call until the layout listener writes the flag again.
 * Returning false lets the touch continue to the view.
 */
package com.jalvotia.ui.trend;

import android.view.MotionEvent;
import android.view.View;

import com.jalvotia.util.DialogUtil;

class ReleaseTrendTouchListener implements View.OnTouchListener {
    final ReleaseTrendActivity activity;
    ReleaseTrendTouchListener(ReleaseTrendActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (!activity.keyboardVisible) {
                DialogUtil.hideKeyboard(activity.mActivity);
                activity.keyboardVisible = true;
            }
        }
        return false;
    }
}
