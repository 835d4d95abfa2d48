/*
 * Payment confirm dialog callback: OK sets the fragment's activity result to -1, which is
 * Activity.RESULT_OK, and finishes it; cancel does nothing, so the screen stays open.
 */
package com.jalvotia.ui.primary;

import com.jalvotia.util.ConfirmDialogListener;

class PayDialogCallback implements ConfirmDialogListener {
    final PayResultHandler handler;

    PayDialogCallback(PayResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onOkClick() {
        this.handler.fragment.getActivity().setResult(-1);
        this.handler.fragment.getActivity().finish();
    }

    @Override
    public void onCancelClick() {
    }
}
