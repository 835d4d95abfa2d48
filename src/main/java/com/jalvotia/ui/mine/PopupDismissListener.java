/*
 * Click handler that dismisses the PopupWindow it was created with; the click does nothing else.
 */
package com.jalvotia.ui.mine;

import android.view.View;
import android.widget.PopupWindow;

class PopupDismissListener implements View.OnClickListener {

    final ScheduleDetailActivity activity;

    final PopupWindow popup;

    PopupDismissListener(ScheduleDetailActivity activity, PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }

}
