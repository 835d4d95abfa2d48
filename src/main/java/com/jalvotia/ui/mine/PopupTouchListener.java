/*
 * Touch handler that dismisses its PopupWindow on any touch event, whatever the action.
 */
package com.jalvotia.ui.mine;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

class PopupTouchListener implements View.OnTouchListener {

    final ScheduleDetailActivity activity;

    final PopupWindow popup;

    PopupTouchListener(ScheduleDetailActivity activity, PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        popup.dismiss();
        // Returning true consumes the event, so the touched view gets no further handling, such as
        // a click, for this touch.
        return true;
    }

}
