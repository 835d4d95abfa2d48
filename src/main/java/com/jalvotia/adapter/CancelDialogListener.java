/*
 * A dialog button listener whose onClick does nothing, for a choice with no action beyond what the
 * dialog does itself on a click.
 */
package com.jalvotia.adapter;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

    final TrendAdapter adapter;

    CancelDialogListener(TrendAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
