/*
 * Asks the owning BaseSoftFragment to hide the soft input on each touch and returns false, so the
 * touch is not consumed.
 */
package com.jalvotia.ui.primary;

import android.view.MotionEvent;
import android.view.View;

class FragmentSoftTouchListener implements View.OnTouchListener {
    final BaseSoftFragment fragment;

    FragmentSoftTouchListener(BaseSoftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        this.fragment.hideSoftInput();
        return false;
    }
}
