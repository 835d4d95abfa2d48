/*
 * Click handler that cancels the dialog it was built with, closing it without any further action.
 */
package com.jalvotia.ui.mine;

import android.app.Dialog;
import android.view.View;

class DialogCancelListener implements View.OnClickListener {

    final ScheduleDetailActivity activity;

    final Dialog dialog;

    DialogCancelListener(ScheduleDetailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }

}
