/*
 * Click listener for a SettingsActivity dialog whose onClick performs no action of its own.
 */
package com.jalvotia.ui.mine;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    private final SettingsActivity activity;

    CancelDialogListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
