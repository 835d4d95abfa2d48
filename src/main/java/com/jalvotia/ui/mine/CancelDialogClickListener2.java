/*
 * Click handler that closes the given dialog through cancel, which runs any cancel listener set on
 * the dialog before dismissing it.
 */
package com.jalvotia.ui.mine;

import android.app.AlertDialog;
import android.view.View;

class CancelDialogClickListener2 implements View.OnClickListener {
    final CommerceTaskActivity activity;
    final AlertDialog dialog;

    CancelDialogClickListener2(CommerceTaskActivity activity, AlertDialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
