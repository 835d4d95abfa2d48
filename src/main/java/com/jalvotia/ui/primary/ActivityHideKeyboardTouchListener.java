/*
 * Hides the soft keyboard through the given BaseActivity on every touch, then returns false so the
 * touch is not consumed and the view still handles it.
 */
package com.jalvotia.ui.primary;

import android.view.MotionEvent;
import android.view.View;

class ActivityHideKeyboardTouchListener implements View.OnTouchListener {
    final BaseActivity activity;
    ActivityHideKeyboardTouchListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        this.activity.hideKeyboard();
        return false;
    }
}
