/*
 * Confirmation-dialog listener for the detail screen: pressing OK calls payToJoin on the activity,
 * and pressing cancel does nothing.
 */
package com.jalvotia.ui.message;

import com.jalvotia.util.ConfirmDialogListener;

class DialogOkListener implements ConfirmDialogListener {
    final RecommendYiCircleDetailActivity activity;

    DialogOkListener(RecommendYiCircleDetailActivity recommendYiCircleDetailActivity) {
        activity = recommendYiCircleDetailActivity;
    }

    @Override
    public void onCancelClick() {
    }

    @Override
    public void onOkClick() {
        activity.payToJoin();
    }
}
