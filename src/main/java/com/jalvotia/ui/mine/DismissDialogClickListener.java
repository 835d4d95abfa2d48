/*
 * Click handler that closes the dialog with dismiss, which, unlike cancel, does not fire a cancel
 * listener.
 */
package com.jalvotia.ui.mine;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final ChangePhoneActivity activity;
    final Dialog dialog;

    DismissDialogClickListener(ChangePhoneActivity activity, Dialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
