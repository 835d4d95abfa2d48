package com.jalvotia.util;

/**
 * Buttons of the confirm dialog of ToastUtil.
 */
public interface ConfirmDialogListener {

    void onOkClick();

    void onCancelClick();
}
