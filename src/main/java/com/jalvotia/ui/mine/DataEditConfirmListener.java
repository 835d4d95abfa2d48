/*
 * Links the profile edit confirmation dialog to saving: confirming calls the activity's saveUser,
 * while cancelling does nothing.
 */
package com.jalvotia.ui.mine;

import com.jalvotia.util.ConfirmDialogListener;

class DataEditConfirmListener implements ConfirmDialogListener {

    final DataEditActivity activity;

    DataEditConfirmListener(DataEditActivity activity){
        this.activity = activity;
    }

    @Override
    public void onOkClick() {
        activity.saveUser();
    }

    @Override
    public void onCancelClick() {

    }
}
