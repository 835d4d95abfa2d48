/*
 * Confirm-button listener for deleting a trend. It keeps the dynamic id and row position from when
 * the dialog was built and passes them to TrendAdapter.deleteDynamic.
 */
package com.jalvotia.adapter;

import android.content.DialogInterface;

class DeleteDialogListener implements DialogInterface.OnClickListener {

    final TrendAdapter adapter;
    final String dynamicId;
    final int position;

    DeleteDialogListener(TrendAdapter adapter, String dynamicId, int position) {
        this.adapter = adapter;
        this.dynamicId = dynamicId;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        adapter.deleteDynamic(dynamicId, position);
    }

}
