/*
 * Click handler for a recharge dialog button identified by which. The two standard dialog buttons
 * and case 1 only dismiss the dialog. Case 0 also finishes the hosting activity with RESULT_OK,
 * and any other value does nothing.
 */
package com.jalvotia.ui.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

class RechargeDialogClickListener implements View.OnClickListener {
    final RechargeFragment fragment;
    final int which;
    final Dialog dialog;

    RechargeDialogClickListener(RechargeFragment fragment, int which,
                                Dialog dialog) {
        this.fragment = fragment;
        this.which = which;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (which) {
            // The standard button constants are negative, so they never collide with cases 0 and
            // 1.
            case DialogInterface.BUTTON_NEGATIVE:
                dialog.dismiss();
                break;
            case DialogInterface.BUTTON_POSITIVE:
                dialog.dismiss();
                break;
            case 0:
                fragment.getActivity().setResult(Activity.RESULT_OK); // 返回标志
                dialog.dismiss();
                fragment.getActivity().finish();
                break;
            case 1:
                dialog.dismiss();
                break;
        }
    }
}
